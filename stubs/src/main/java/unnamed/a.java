package unnamed;

/** Host stand-in: chat formatting codes (obfuscated name); m is red. */
public enum a {
	m('c');

	private final char code;

	a(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
