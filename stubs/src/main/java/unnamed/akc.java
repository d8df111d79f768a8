package unnamed;

/** Host stand-in: a block material (obfuscated name). */
public class akc {
	public static final akc e = new akc();
}
