package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/** Host stand-in: the host sets the side it is running. */
public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * Returns a field set by hand, whereas FML judges the side by the calling thread.
     */
    public Side getEffectiveSide() {
        return side;
    }
}
