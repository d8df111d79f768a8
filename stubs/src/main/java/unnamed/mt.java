package unnamed;

/**
 * Host stand-in: the icon register (obfuscated name). a(name) finds the texture
 * "domain:path" under assets/domain/textures/(blocks|items)/path.png, and fails when it is missing.
 */
public class mt {
	private final String kind;

	public mt(String kind) {
		this.kind = kind;
	}

	public ms a(String name) {
		String[] parts = name.split(":", 2);
		String path = "/assets/" + parts[0] + "/textures/" + kind + "/" + parts[1] + ".png";
		// The host shows its missing-texture icon instead of throwing.
		if (mt.class.getResource(path) == null) throw new IllegalStateException("Missing texture " + path);
		return new ms(name);
	}
}
