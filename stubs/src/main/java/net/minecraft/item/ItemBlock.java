package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import unnamed.abw;
import unnamed.aqz;
import unnamed.ye;

/** Host stand-in: the item of a block; using it places the block beside the clicked side. */
public class ItemBlock extends Item {
    public final Block field_150939_a; // the block

    public ItemBlock(Block block) {
        field_150939_a = block;
        blockItems.put(block, this);
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public boolean func_77648_a(ItemStack is, EntityPlayer ep, World world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) {
        x += side == 4 ? -1 : side == 5 ? 1 : 0;
        y += side == 0 ? -1 : side == 1 ? 1 : 0;
        z += side == 2 ? -1 : side == 3 ? 1 : 0;
        abw w = (abw) world;
        aqz block = (aqz) field_150939_a;
        // The game also checks edit rights, the world's top and canPlaceEntityOnSide, and plays
        // the place sound; none of that happens here.
        if (w.a(x, y, z) != 0 || is.field_77994_a < 1)
            return false;
        w.f(x, y, z, block.cF, func_77647_b(is.func_77960_j()), 3);
        block.a(w, x, y, z, ep, (ye) is);
        is.field_77994_a--;
        return true;
    }
}
