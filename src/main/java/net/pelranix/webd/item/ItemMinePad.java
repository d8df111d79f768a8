/*
 * Binds a pad item to a running web screen. Using it on any block of a screen looks up the entity
 * at the screen's origin and, unless that entity is missing or a repeater, writes its position
 * into the stack's tag as screenX, screenY and screenZ. When field_72995_K is true, the same use
 * also stores the texture id of the screen's view along with unit texture scales. Separately, each
 * inventory update gives an untagged pad held by a special player a PadOwner tag, which switches
 * its unlocalized name.
 */
package net.pelranix.webd.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.Vector3i;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemMinePad extends Item {

    public ItemMinePad() {
        super();
        field_77777_bU = 1;
        func_77664_n(); // setFull3D
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    protected String func_111208_A() {// getIconString
        return "webdisplay:minepad";
    }

    @Override
    public void func_77663_a(ItemStack is, World world, Entity ent, int slot, boolean used) { // onUpdate
        if(is != null && ent != null && ent instanceof EntityPlayer) {
            EntityPlayer ep = (EntityPlayer)ent;
            if(is.field_77990_d == null && WebDisplay.isPlayerSpecial(ep)) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74778_a("PadOwner", WebDisplay.getPlayerCodeName(ep));
                is.func_77982_d(tag);
            }
        }
    }
    
    @Override
    public String func_77657_g(ItemStack is) {
        // An owner-tagged pad gets a per-owner name key; for example, owner abc yields
        // webdisp.padowners.abc.
        if(is.func_77978_p() != null && is.func_77978_p().func_74764_b("PadOwner")) {
            return "webdisp.padowners."+is.func_77978_p().func_74779_i("PadOwner");
        }
        return super.func_77657_g(is);
    }
    
    @Override
    public boolean func_77648_a(ItemStack is, EntityPlayer ep, World world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) {
        // Only a single pad used on a screen block proceeds; any other block is ignored without a
        // message.
        if(is.field_77994_a != 1) return false;
        if(world.func_147439_a(x, y, z) != WebDisplay.blockScreen) return false;
        Vector3i origin = WebDisplay.blockScreen.getOrigin(world, x, y, z, side);
        List entities = BlockWebScreen.getEntities(world, origin.x, origin.y, origin.z);
        if(entities.isEmpty()) {
            if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplay] Failed to select the screen. Please turn it on first.");
            return false;
        }
        EntityWebScreen e = (EntityWebScreen)entities.get(0);
        if(e.isScreenRepeater()) {
            if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplay] You have selected a repeater! Please select a real screen!");
            return false;
        }
        if(!is.func_77942_o()) is.func_77982_d(new NBTTagCompound());
        is.field_77990_d.func_74780_a("screenX", e.field_70165_t);
        is.field_77990_d.func_74780_a("screenY", e.field_70163_u);
        is.field_77990_d.func_74780_a("screenZ", e.field_70161_v);
        if(!world.field_72995_K) {
            WebDisplay.send(ep, EnumChatFormatting.GREEN+"[WebDisplay] Linked!");
        } else {
            is.field_77990_d.func_74768_a("texId", e.view.getView().getTextureID());
            // Both texture scales are fixed at 1.0 whatever the size of the screen.
            is.field_77990_d.func_74776_a("texW", 1.0F);
            is.field_77990_d.func_74776_a("texH", 1.0F);
        }
        return true;
    }
}
