/*
 * Lets a player pick a web screen and then bind something to it, carrying the screen entity's
 * position in the stack's tag as the doubles screenX, screenY and screenZ. Using the item on a
 * screen block whose origin holds a non-repeater screen entity stores that position. Using it on a
 * tile entity that implements ILinkable passes the position to link and clears the tag on success.
 * Using it on a screen block with no entity calls createScreenRepeater instead, which spawns a
 * repeater copying the stored screen; the tooltip reads the same three keys.
 */
package net.pelranix.webd.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.Vector2i;
import net.pelranix.webd.Vector3i;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.api.ILinkable;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemKeyboardLinker extends Item {
    public ItemKeyboardLinker() {
        super();
        field_77777_bU = 1;
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String func_111208_A() { // getIconString
        return "webdisplay:kblnk";
    }

    /**
     * Spawns a repeater over the screen whose origin is x, y, z, taking as its source the screen
     * entity found at the stored point ex, ey, ez. If the block shape yields no size it fails and
     * keeps the tag; if no source entity is left it fails and clears the tag; otherwise it clears
     * the tag and returns true.
     */
    private boolean createScreenRepeater(ItemStack is, EntityPlayer ep, World world, int ox, int oz, int x, int y, int z, int side, double ex, double ey, double ez) {
        Vector2i sz = WebDisplay.blockScreen.getSize(world, x, y, z, side);
        if(sz == null) {
            if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Incorrect shape!");
            return false;
        }
        // Sides 2 to 5 each get a yaw and a tiny offset along one axis, and only the offset's sign
        // is used later; any other side leaves yaw 0 and both offsets 0. For example, side 4 gives
        // yaw -90 and ax -0.001, which becomes decal (-1, 0).
        int yaw = 0;
        double ax = 0, az = 0;
        if(side == 2) {
            az = -0.001;
            yaw = 180;
        } else if(side == 3) {
            az = 0.001;
            yaw = 0;
        } else if(side == 4) {
            ax = -0.001;
            yaw = -90;
        } else if(side == 5) {
            ax = 0.001;
            yaw = 90;
        }
        // The box is 0.002 wide and centred on the stored position, so only screen entities
        // sitting at that exact point are found; the first one after sorting becomes the source.
        AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(ex, ey, ez, ex, ey, ez).func_72314_b(0.001, 0.001, 0.001); 
        List ents = BlockWebScreen.sortEntities(world.func_72872_a(EntityWebScreen.class, aabb), aabb);
        if(ents.size() < 1) {
            if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Screen has been removed!");
            is.func_77982_d(null);
            return false;
        }
        // The spawn and the chat message happen only when field_72995_K is false, and the
        // permission check gates just the spawn; both yaw fields receive the same value.
        if(!world.field_72995_K) {
            if(WebDisplay.can(ep, "create")) {
                EntityWebScreen ws = new EntityWebScreen(world, x, y, z, (EntityWebScreen)ents.get(0), sz);
                int axd = 0, azd = 0;
                if(ax > 0) axd = 1;
                else if(ax < 0) axd = -1;
                if(az > 0) azd = 1;
                else if(az < 0) azd = -1;
                ws.setDecal(axd, azd);
                ws.field_70126_B = ws.field_70177_z = yaw;
                world.func_72838_d(ws);
            }
            WebDisplay.send(ep, EnumChatFormatting.GREEN+"[WebDisplays] Linked!");
        }
        is.func_77982_d(null);
        return true;
    }
    
    @Override
    public boolean func_77648_a(ItemStack is, EntityPlayer ep, World world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) {
        // Only a single-item stack is accepted, so the selection in the tag belongs to exactly one
        // item.
        if(is.field_77994_a != 1) return false;
        if(world.func_147439_a(x, y, z) == WebDisplay.blockScreen) {
            // A click on any block of a screen is resolved to its origin block, which is where the
            // screen entity is looked up.
            Vector3i origin = WebDisplay.blockScreen.getOrigin(world, x, y, z, side);
            List entities = BlockWebScreen.getEntities(world, origin.x, origin.y, origin.z);
            // No entity at the origin means the screen is off: with a stored selection this
            // becomes a repeater placement, and otherwise the use fails.
            if(entities.isEmpty()) {
                if(is.func_77942_o() && is.field_77990_d.func_74764_b("screenX") && 
                        is.field_77990_d.func_74764_b("screenY") && is.field_77990_d.func_74764_b("screenZ")) {
                    return createScreenRepeater(is, ep, world, x, z, origin.x, origin.y, origin.z, side, is.field_77990_d.func_74769_h("screenX"),
                            is.field_77990_d.func_74769_h("screenY"), is.field_77990_d.func_74769_h("screenZ"));
                } else {
                    if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Failed to select screen. Please turn it on first.");
                }
                return false;
            }
            EntityWebScreen e = (EntityWebScreen)entities.get(0);
            if(e.isScreenRepeater()) {
                if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] You have selected a repeater! Please select a real screen!");
                return false;
            }
            // Any previous selection is overwritten with the entity's own coordinates, which are
            // the point createScreenRepeater later searches for.
            if(!is.func_77942_o()) is.func_77982_d(new NBTTagCompound());
            is.field_77990_d.func_74780_a("screenX", e.field_70165_t);
            is.field_77990_d.func_74780_a("screenY", e.field_70163_u);
            is.field_77990_d.func_74780_a("screenZ", e.field_70161_v);
            if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.GREEN+"[WebDisplays] Screen selected; please right-click the peripheral now!");
            return true;
        }
        // A non-screen block counts as a peripheral only if it has a tile entity. A link call that
        // returns false keeps the selection and sends no message.
        if(world.func_147438_o(x, y, z) != null) {
            if(is.func_77942_o() && is.field_77990_d.func_74764_b("screenX") && 
                     is.field_77990_d.func_74764_b("screenY") && is.field_77990_d.func_74764_b("screenZ")) {
                if(world.func_147438_o(x, y, z) instanceof ILinkable) {
                    if(((ILinkable)world.func_147438_o(x, y, z)).link(ep, is.field_77990_d.func_74769_h("screenX"), 
                            is.field_77990_d.func_74769_h("screenY"), is.field_77990_d.func_74769_h("screenZ"))) {
                        is.func_77982_d(null);
                        if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.GREEN+"[WebDisplays] Linked!");
                        return true;
                    }
                } else {
                    if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Failed to link; Invalid peripheral.");
                }
                return false;
            } else {
                if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Failed to link; please right click on a screen first.");
            }
            return false;
        }
        if(!world.field_72995_K)WebDisplay.send(ep, EnumChatFormatting.RED+"[WebDisplays] Failed to link; Invalid peripheral.");
        return false;
    }
    
    /**
     * Each coordinate is cast to int, which truncates toward zero, so a stored -3.5 shows as -3.
     */
    @Override
    public void func_77624_a(ItemStack is, EntityPlayer ep, List infos, boolean advanced) {
        if(is.func_77942_o() && is.field_77990_d.func_74764_b("screenX") && is.field_77990_d.func_74764_b("screenY") && is.field_77990_d.func_74764_b("screenZ")) {
            infos.add(EnumChatFormatting.AQUA+"Linked !");
            infos.add(""+EnumChatFormatting.GRAY+EnumChatFormatting.ITALIC+"Screen location:");
            infos.add(EnumChatFormatting.GRAY+"X: "+((int)is.field_77990_d.func_74769_h("screenX"))+
                    ", Y: "+((int)is.field_77990_d.func_74769_h("screenY"))+
                    ", Z: "+((int)is.field_77990_d.func_74769_h("screenZ")));
        }
    }
}
