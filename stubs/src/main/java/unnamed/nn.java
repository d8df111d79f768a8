package unnamed;

/** Host stand-in: the host's entity root under its obfuscated name; k is the entity id. */
public abstract class nn {
	public int k;
}
