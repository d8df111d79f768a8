/*
 * Tests keyboard placement, linking, typing and the failure cases through the Game harness. It
 * acts as Steve except where a missing permission is tested. Keyboards sit at y 64 on the ground,
 * with the players facing north.
 */
package net.pelranix.webd;

import static net.pelranix.webd.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.pelranix.webd.client.GuiKeyboard;
import net.pelranix.webd.entity.TileEntityKeyboard;
import unnamed.ss;
import unnamed.ye;

import org.junit.jupiter.api.Test;

class KeyboardTest {
    static int kb() {
        return WebDisplay.blockKeyboard.cF;
    }

    static TileEntityKeyboard te(int x, int z) {
        return (TileEntityKeyboard) mc.serverWorld.r(x, 64, z);
    }

    /**
     * Clicking the top (side 1) of the ground block at y 63 places the keyboard at y 64.
     */
    static void place(int x, int z) {
        mc.hold(new ye(WebDisplay.blockKeyboard));
        mc.rightClick(x, 63, z, 1);
    }

    static void link(int x, int z) {
        // The linker is used on the screen block first and on the keyboard second.
        mc.hold(new ye(WebDisplay.itemLinker, 1, 0));
        mc.rightClick(0, 64, 0, 3);
        mc.rightClick(x, 64, z, 1);
        mc.hold(null);
    }

    @Test
    void placeLinkAndType() throws Exception {
        start("Steve");
        screenOn();
        place(0, 2);
        assertEquals(kb(), mc.serverWorld.a(1, 64, 2)); // partner to the right of a player facing north
        assertTrue(te(1, 2).getIsRight() && !te(0, 2).getIsRight());
        link(1, 2); // the right half hands the link to the left one
        assertEquals("[WebDisplays] Linked!", lastChat());
        assertTrue(te(0, 2).isLinked());

        // Clicking the right half opens the GUI, since activation reads the left half, which holds
        // the link.
        mc.rightClick(1, 64, 2, 1);
        assertTrue(mc.field_71462_r instanceof GuiKeyboard);
        for (char c : "hello".toCharArray())
            mc.type(c, 0);
        mc.type((char) 27, 1); // Escape
        assertNull(mc.field_71462_r);
        Thread.sleep(260);
        mc.tick();
        assertEquals("hello", browser().typed());
    }

    static boolean dropped() {
        // Only the first loaded entity is checked, so the world must hold no other entity before
        // the drop.
        return mc.serverWorld.field_72996_f.get(0) instanceof ss;
    }

    @Test
    void placementFallsBackLeftThenDrops() throws Exception {
        start("Steve");
        // With the right spot taken, the partner goes left to x -1, and the placed block at x 0
        // becomes the right half.
        mc.serverWorld.c(1, 64, 2, 1); // the right side is taken
        place(0, 2);
        assertEquals(kb(), mc.serverWorld.a(-1, 64, 2));
        assertTrue(te(0, 2).getIsRight());

        mc.serverWorld.c(5, 64, 2, 1);
        // The right spot is taken at x 5 and there is no ground under x 3, so neither spot works:
        // nothing is placed and the item drops.
        mc.serverWorld.c(3, 63, 2, 0); // and nothing under the left side
        place(4, 2);
        assertEquals(0, mc.serverWorld.a(4, 64, 2));
        assertTrue(dropped());
    }

    @Test
    void removingGroundOrPartnerDrops() throws Exception {
        start("Steve");
        place(0, 2);
        // Taking the ground from under the partner removes both halves.
        mc.serverWorld.c(1, 63, 2, 0);
        assertEquals(0, mc.serverWorld.a(0, 64, 2) + mc.serverWorld.a(1, 64, 2));
        assertTrue(dropped());

        start("Steve");
        place(4, 2);
        // Removing the partner at x 5 also removes the placed half.
        mc.serverWorld.c(5, 64, 2, 0);
        assertEquals(0, mc.serverWorld.a(4, 64, 2));
        assertTrue(dropped());
    }

    @Test
    void notLinkedOrScreenGone() throws Exception {
        start("Steve");
        place(0, 2);
        mc.hold(null);
        mc.rightClick(0, 64, 2, 1);
        assertEquals("[WebDisplay] Keyboard not linked.", lastChat());

        screenOn();
        link(0, 2);
        // Killing the screen entity leaves the keyboard linked to an empty point; the click below
        // then unlinks it.
        screen(mc.serverWorld).func_70106_y();
        mc.tick();
        mc.rightClick(0, 64, 2, 1);
        assertEquals("[WebDisplay] Keyboard not linked.", lastChat());
        assertFalse(te(0, 2).isLinked());
        assertNull(mc.field_71462_r);
    }

    @Test
    void noGuiWithoutTypePermission() throws Exception {
        start("Alex");
        wall(0, 2, 2, 0);
        // Alex lacks the create permission, so the screen entity is added directly at (0, 64, 1),
        // the origin that clicking side 3 of (0, 64, 0) would give.
        mc.serverWorld.func_72838_d(new net.pelranix.webd.entity.EntityWebScreen(mc.serverWorld, 0, 64, 1, new Vector2i(2, 2)));
        place(0, 2);
        link(0, 2);
        // Linking needs no permission, but without type the GUI stays closed.
        mc.rightClick(0, 64, 2, 1);
        assertTrue(te(0, 2).isLinked());
        assertNull(mc.field_71462_r);
    }
}
