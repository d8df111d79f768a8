/*
 * Implements a linker item that, used on blocks, records a screen's position in the stack's tag
 * under screenX, screenY and screenZ, then uses that position for the next use. Method a checks
 * the clicked target in order. A screen block with a non-repeater entity stores its coordinates. A
 * screen block with no entity becomes a repeater of the stored screen through
 * createScreenRepeater. A block where world.r is not null is linked through ILinkable.link. A
 * successful link or repeater clears the tag, so each selection is used once. The tooltip method
 * reads the same three keys.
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

import unnamed.a;
import unnamed.abw;
import unnamed.asx;
import unnamed.by;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class ItemKeyboardLinker extends yc {

    public ItemKeyboardLinker(int id) {
        super(id);
        // Not stackable
        cw = 1;
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String A() {
        return "webdisplay:kblnk";
    }

    /**
     * Builds a repeater entity on the clicked screen that copies the screen stored in the tag. A
     * null size rejects the shape before any entity lookup.
     */
    private boolean createScreenRepeater(ye stack, uf player, abw world, int originX, int originZ, int x, int y, int z, int side, double hitX, double hitY, double hitZ) {
        Vector2i size = WebDisplay.blockScreen.getSize(world, x, y, z, side);

        if (size == null) {
            if (!world.I)
                WebDisplay.send(player, a.m + "[WebDisplay] Incorrect shape!");
            return false;
        }

        // Offset and rotation of the repeater depending on the side it is placed on
        int angle = 0;
        double decalX = 0;
        double decalZ = 0;

        // Only sides 2 to 5 get an offset and angle; for example, side 4 gives decalX -0.001 and
        // angle -90. Any other side keeps offset 0 and angle 0.
        if (side == 2) {
            decalZ = -0.001;
            angle = 180;
        } else if (side == 3) {
            decalZ = 0.001;
        } else if (side == 4) {
            decalX = -0.001;
            angle = -90;
        } else if (side == 5) {
            decalX = 0.001;
            angle = 90;
        }

        // The box has the same min and max, both set to the stored coordinates passed in as
        // hitX/hitY/hitZ. So it finds the screen selected earlier, not one at the clicked block.
        asx aabb = asx.a(hitX, hitY, hitZ, hitX, hitY, hitZ).b(0.001, 0.001, 0.001);
        List ents = (List) world.a(EntityWebScreen.class, aabb);

        // Entry 0 of the sorted list is the source screen handed to the new entity.
        ents = BlockWebScreen.sortEntities(ents, aabb);

        // If the stored screen is gone, the stale selection is cleared so the next use starts
        // over.
        if (ents.size() < 1) {
            if (!world.I)
                WebDisplay.send(player, a.m + "[WebDisplay] Screen has been removed!");
            stack.d(null);
            return false;
        }

        if (!world.I) {
            if (WebDisplay.can(player, "create")) {
                EntityWebScreen screen = new EntityWebScreen(world, x, y, z, (EntityWebScreen) ents.get(0), size);

                // setDecal takes integer signs, so 0.001 becomes 1, -0.001 becomes -1 and 0 stays
                // 0.
                int decalXSign = 0;
                if (decalX > 0.0)
                    decalXSign = 1;
                else if (decalX < 0.0)
                    decalXSign = -1;

                int decalZSign = 0;
                if (decalZ > 0.0)
                    decalZSign = 1;
                else if (decalZ < 0.0)
                    decalZSign = -1;

                screen.setDecal(decalXSign, decalZSign);

                screen.C = screen.A = angle;
                world.d(screen);
            }

            WebDisplay.send(player, a.k + "[WebDisplay] Linked!");
        }

        stack.d(null);
        return true;
    }

    @Override
    public boolean a(ye stack, uf player, abw world, int x, int y, int z, int side, float vecX, float vecY, float vecZ) {
        // Rejects the use unless stack.b is exactly 1.
        if (stack.b != 1)
            return false;

        if (world.a(x, y, z) == WebDisplay.blockScreen.cF) {
            Vector3i origin = WebDisplay.blockScreen.getOrigin(world, x, y, z, side);
            List ents = BlockWebScreen.getEntities(world, origin.x, origin.y, origin.z);

            // No entity at the origin means this screen has none of its own. If a screen was
            // stored earlier, this block becomes its repeater, built at the origin rather than the
            // clicked block.
            if (ents.isEmpty()) {
                if (stack.p() && stack.e.b("screenX") && stack.e.b("screenY") && stack.e.b("screenZ"))
                    return createScreenRepeater(stack, player, world, x, z, origin.x, origin.y, origin.z, side, stack.e.h("screenX"), stack.e.h("screenY"), stack.e.h("screenZ"));
                else {
                    if (!world.I)
                        WebDisplay.send(player, a.m + "[WebDisplay] Failed to select the screen. Please turn it on first.");

                    return false;
                }
            }

            EntityWebScreen e = (EntityWebScreen) ents.get(0);
            // A repeater cannot serve as the source, because repeaters copy a real screen.
            if (e.isScreenRepeater()) {
                if (!world.I)
                    WebDisplay.send(player, a.m + "[WebDisplay] You have selected a repeater! Please select a real screen!");

                return false;
            }

            // The tag is created on demand so the writes below cannot hit a null tag.
            if (!stack.p())
                stack.d(new by());

            // Overwrites any earlier selection with the entity's e.u, e.v and e.w values.
            stack.e.a("screenX", e.u);
            stack.e.a("screenY", e.v);
            stack.e.a("screenZ", e.w);

            if (!world.I)
                WebDisplay.send(player, a.k + "[WebDisplay] Screen selected; please right-click the peripheral now!");

            return true;
        } else if (world.r(x, y, z) != null) {
            if (stack.p() && stack.e.b("screenX") && stack.e.b("screenY") && stack.e.b("screenZ")) {
                if (!(world.r(x, y, z) instanceof ILinkable)) {
                    if (!world.I)
                        WebDisplay.send(player, a.m + "[WebDisplay] Failed to link; Invalid peripheral.");
                    return false;
                }

                // The tag is cleared only when link returns true; on false the selection is kept
                // for another try.
                if (((ILinkable) world.r(x, y, z)).link(player, stack.e.h("screenX"), stack.e.h("screenY"), stack.e.h("screenZ"))) {
                    stack.d(null);

                    if (!world.I)
                        WebDisplay.send(player, a.k + "[WebDisplay] Linked!");

                    return true;
                }

                return false;
            } else {
                if (!world.I)
                    WebDisplay.send(player, a.m + "[WebDisplay] Failed to link; please right click on a screen first.");
                return false;
            }
        } else if (!world.I)
            WebDisplay.send(player, a.m + "[WebDisplay] Failed to link; Invalid peripheral.");

        return false;
    }

    @Override
    public void a(ye stack, uf player, List infos, boolean advanced) {
        // The tooltip appears only when all three keys exist. The casts truncate, so a stored 12.7
        // shows as 12.
        if (stack.p() && stack.e.b("screenX") && stack.e.b("screenY") && stack.e.b("screenZ")) {
            infos.add(a.l + "Linked !");
            infos.add("" + a.h + a.u + "Screen location:");
            infos.add(a.h + "X: " + (int) stack.e.h("screenX") + ", Y: " + (int) stack.e.h("screenY") + ", Z: " + (int) stack.e.h("screenZ"));
        }
    }
}
