package unnamed;

/** Host stand-in: an icon (obfuscated name). */
public class ms {
	public final String name;

	public ms(String name) {
		this.name = name;
	}
}
