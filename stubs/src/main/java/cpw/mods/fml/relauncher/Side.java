package cpw.mods.fml.relauncher;

/** Host stand-in: the two sides of the game. */
public enum Side {
    CLIENT, SERVER
}
