/*
 * Implements a pad item that selects a screen by clicking it, storing the screen entity's
 * coordinates in the tag. It rejects screens with no entity and repeaters, and creates no
 * repeater. When world.I is true it also stores the screen view's texture ID, with texW and texH
 * set to 1.0. A separate method stamps a PadOwner name into stacks held by special players, and i
 * builds a per-owner name key from it.
 */
package net.pelranix.webd.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.Vector3i;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.entity.EntityWebScreen;

import unnamed.a;
import unnamed.abw;
import unnamed.by;
import unnamed.nn;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class ItemMinePad extends yc {

    public ItemMinePad(int id) {
        super(id);
        // Not stackable
        cw = 1;
        q();
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String A() {
        return "webdisplay:minepad";
    }

    @Override
    public void a(ye stack, abw world, nn entity, int slot, boolean used) {
        if (stack != null && entity != null && entity instanceof uf) {
            uf player = (uf) entity;

            // PadOwner is added only while stack.e is null. A pad that already holds screen
            // coordinates never gains an owner here.
            if (stack.e == null && WebDisplay.isPlayerSpecial(player)) {
                by tag = new by();
                tag.a("PadOwner", WebDisplay.getPlayerCodeName(player));
                stack.d(tag);
            }
        }
    }

    @Override
    public String i(ye stack) {
        // With PadOwner "x", this returns "webdisp.padowners.x"; without it, the default name is
        // used.
        if (stack.q() != null && stack.q().b("PadOwner"))
            return "webdisp.padowners." + stack.q().i("PadOwner");
        else
            return super.i(stack);
    }

    @Override
    public boolean a(ye stack, uf player, abw world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) {
        // Rejects the use unless stack.b is exactly 1.
        if (stack.b != 1)
            return false;

        if (world.a(x, y, z) == WebDisplay.blockScreen.cF) {
            Vector3i origin = WebDisplay.blockScreen.getOrigin(world, x, y, z, side);
            List ents = BlockWebScreen.getEntities(world, origin.x, origin.y, origin.z);

            if (ents.isEmpty()) {
                if (!world.I)
                    WebDisplay.send(player, a.m + "[WebDisplay] Failed to select the screen. Please turn it on first.");

                return false;
            }

            EntityWebScreen e = (EntityWebScreen) ents.get(0);
            if (e.isScreenRepeater()) {
                if (!world.I)
                    WebDisplay.send(player, a.m + "[WebDisplay] You have selected a repeater! Please select a real screen!");

                return false;
            }

            if (!stack.p())
                stack.d(new by());

            stack.e.a("screenX", e.u);
            stack.e.a("screenY", e.v);
            stack.e.a("screenZ", e.w);

            // The texture ID is read from e.view only when world.I is true; otherwise a message is
            // sent instead.
            if (world.I) {
                stack.e.a("texId", e.view.getView().getTextureID());
                stack.e.a("texW", 1.0f);
                stack.e.a("texH", 1.0f);
            } else
                WebDisplay.send(player, a.k + "[WebDisplay] Linked!");

            return true;
        }

        return false;
    }

}
