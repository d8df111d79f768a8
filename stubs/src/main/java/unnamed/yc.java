package unnamed;

/** Host stand-in: the item root under its obfuscated name. */
public class yc {
}
