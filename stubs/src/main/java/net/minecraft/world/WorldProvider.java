package net.minecraft.world;

/** Host stand-in: a world's provider; i is the dimension id (the obfuscated name the mod reads). */
public class WorldProvider {
    public final int i;

    public WorldProvider(int dimension) {
        i = dimension;
    }
}
