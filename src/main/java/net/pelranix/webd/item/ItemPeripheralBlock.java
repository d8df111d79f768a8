/*
 * Item form of a peripheral block with subtypes: the stack's damage value is passed through
 * unchanged as metadata and indexes names to pick the name suffix.
 */
package net.pelranix.webd.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemPeripheralBlock extends ItemBlock {
    /**
     * Only damage values 0 and 1 are valid; for example, damage 1 gives the base name followed by
     * .rcontroller.
     */
    public static final String[] names = { "interface", "rcontroller" };

    public ItemPeripheralBlock(Block block) {
        super(block);
        func_77627_a(true); // setHasSubtypes
    }

    @Override
    public int func_77647_b(int i) { // getMetadata
        return i;
    }

    @Override
    public String func_77667_c(ItemStack is) { // getUnlocalizedName
        return func_77658_a()+"."+names[is.func_77960_j()];
    }

}
