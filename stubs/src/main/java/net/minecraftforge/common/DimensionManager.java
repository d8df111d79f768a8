package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.abw;

/** Host stand-in: the server's worlds by dimension. */
public class DimensionManager {
    private static final Map<Integer, abw> worlds = new HashMap<Integer, abw>();

    public static void setWorld(int id, abw world) {
        // Forge removes the entry on null instead.
        worlds.put(id, world);
    }

    public static abw getWorld(int id) {
        return worlds.get(id);
    }
}
