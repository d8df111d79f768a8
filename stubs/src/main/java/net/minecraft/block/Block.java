package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import unnamed.ww;

/** Host stand-in: a block (SRG names); the block members called by obfuscated name are on unnamed.aqz. */
public class Block {
    private static final Map<Integer, Block> byId = new HashMap<Integer, Block>();
    private String name;
    private ww tab;

    protected static void register(int id, Block block) {
        if (byId.containsKey(id))
            throw new IllegalArgumentException("Block id " + id + " is taken");
        byId.put(id, block);
    }

    /**
     * An id with no block gives null here, unlike the game, whose block registry gives air.
     */
    public static Block func_149729_e(int id) { // getBlockById
        return byId.get(id);
    }

    public Block func_149663_c(String name) { // setBlockName
        this.name = name;
        return this;
    }

    public String func_149739_a() { // getUnlocalizedName
        return "tile." + name;
    }

    public Block func_149647_a(ww tab) { // setCreativeTab
        this.tab = tab;
        return this;
    }

    public ww func_149708_J() { // getCreativeTabToDisplayOn
        return tab;
    }
}
