package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import unnamed.mt;
import unnamed.ww;
import unnamed.yc;

/** Host stand-in: an item (SRG names). */
public class Item extends yc {
    static final Map<Block, Item> blockItems = new HashMap<Block, Item>();
    public int field_77777_bU = 64; // maxStackSize
    private String name, iconString;
    private ww tab;

    public static Item func_150898_a(Block block) { // getItemFromBlock
        return blockItems.get(block);
    }

    public Item func_77655_b(String name) { // setUnlocalizedName
        this.name = name;
        return this;
    }

    public String func_77658_a() { // getUnlocalizedName
        return "item." + name;
    }

    public String func_77667_c(ItemStack is) { // getUnlocalizedName(ItemStack)
        return func_77658_a();
    }

    public String func_77657_g(ItemStack is) { // getUnlocalizedNameInefficiently
        return func_77667_c(is);
    }

    public Item func_111206_d(String icon) { // setTextureName
        iconString = icon;
        return this;
    }

    protected String func_111208_A() { // getIconString
        return iconString;
    }

    public void func_94581_a(mt iconRegister) { // registerIcons
        // Nothing is kept, unlike the game, which stores the registered icon as itemIcon.
        if (func_111208_A() != null)
            iconRegister.a(func_111208_A());
    }

    public Item func_77637_a(ww tab) { // setCreativeTab
        this.tab = tab;
        return this;
    }

    public ww func_77640_w() { // getCreativeTab
        return tab;
    }

    public Item func_77664_n() { // setFull3D
        // Returns this without setting the full-3D flag that the game sets.
        return this;
    }

    public Item func_77627_a(boolean subtypes) { // setHasSubtypes
        // The argument is ignored, unlike the game, which stores it as hasSubtypes.
        return this;
    }

    public int func_77647_b(int damage) { // getMetadata
        return 0;
    }

    public boolean func_77648_a(ItemStack is, EntityPlayer ep, World world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) { // onItemUse
        return false;
    }

    @SuppressWarnings("rawtypes")
    public void func_77624_a(ItemStack is, EntityPlayer ep, List infos, boolean advanced) {} // addInformation

    public void func_77663_a(ItemStack is, World world, Entity ent, int slot, boolean held) {} // onUpdate
}
