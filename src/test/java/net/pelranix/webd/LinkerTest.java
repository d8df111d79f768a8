/*
 * Drives the linker through mc clicks and checks the chat replies, entity lists and Tessellator
 * draws that follow. A link takes two right clicks with one held linker: first on a lit screen,
 * which the linker keeps, then on another wall or a peripheral. Replies are matched word for word.
 */
package net.pelranix.webd;

import static net.pelranix.webd.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.pelranix.webd.client.GuiSetURL;
import net.pelranix.webd.entity.EntityWebScreen;
import net.pelranix.webd.entity.TileEntityInterface;
import net.pelranix.webd.entity.TileEntityRemoteController;
import unnamed.ye;

import org.junit.jupiter.api.Test;

class LinkerTest {
    /**
     * A new linker holds no selected screen, and linkerRefusals relies on this each time it calls
     * this method again.
     */
    static ye linker() {
        ye is = new ye(WebDisplay.itemLinker, 1, 0);
        mc.hold(is);
        return is;
    }

    /**
     * Clicks face 1 of (x, 63, 2), and the placed peripheral is then found at (x, 64, 2), where
     * every later click on a peripheral aims.
     */
    static void peripheral(int x, int meta) {
        mc.hold(new ye(WebDisplay.blockPeripheral, 1, meta));
        mc.rightClick(x, 63, 2, 1);
    }

    @Test
    void repeaterShowsItsSource() throws Exception {
        start("Steve");
        EntityWebScreen source = screenOn();
        wall(4, 2, 2, 0);
        ye is = linker();
        // Clicking block (1, 64, 0) stores the screen entity's own position, 0, 64, 1, rather than
        // the clicked block, and the tool tip's third line shows it.
        mc.rightClick(1, 64, 0, 3);
        List<String> tip = new ArrayList<String>();
        WebDisplay.itemLinker.func_77624_a(is, mc.field_71439_g, tip, false);
        assertTrue(tip.get(2).endsWith("X: 0, Y: 64, Z: 1"));
        mc.rightClick(4, 65, 0, 3);
        assertEquals("[WebDisplays] Linked!", lastChat());
        EntityWebScreen repeater = (EntityWebScreen) mc.serverWorld.field_72996_f.get(1);
        assertTrue(repeater.isScreenRepeater());
        assertEquals(4, repeater.field_70165_t);

        mc.tick();
        mc.renderFrame();
        assertEquals(2, Tessellator.draws.size()); // the source and its repeater
        // Both draws use the one browser's texture, so the repeater draws the source's page and
        // has no browser of its own.
        for (Tessellator.Draw d : Tessellator.draws)
            assertEquals(browser().getTextureID(), d.texture);
        repeater.sendJS("run()"); // the client's repeater has no web view
        mc.tick();
        assertTrue(browser().scripts.isEmpty());

        // Only the source is removed, yet after two ticks neither world holds any entity, so the
        // repeater goes with its source on both sides.
        source.func_70106_y();
        mc.tick();
        mc.tick();
        assertTrue(mc.serverWorld.field_72996_f.isEmpty() && mc.field_71441_e.field_72996_f.isEmpty());
    }

    @Test
    void linkerRefusals() throws Exception {
        start("Steve");
        wall(4, 2, 2, 0);
        linker();
        mc.rightClick(4, 64, 0, 3);
        assertEquals("[WebDisplays] Failed to select screen. Please turn it on first.", lastChat());
        // A block that is no peripheral is refused as invalid even with no screen selected.
        // Further down, a fresh linker used on a real peripheral is told to select a screen first
        // instead.
        mc.rightClick(0, 63, 2, 1);
        assertEquals("[WebDisplays] Failed to link; Invalid peripheral.", lastChat());

        EntityWebScreen source = screenOn();
        linker();
        mc.rightClick(0, 64, 0, 3);
        mc.rightClick(4, 64, 0, 3); // a repeater
        mc.rightClick(4, 64, 0, 3);
        assertEquals("[WebDisplays] You have selected a repeater! Please select a real screen!", lastChat());

        // The linker keeps the removed source as its selection, so the link attempt two ticks
        // later reports that the screen is gone.
        mc.rightClick(0, 64, 0, 3);
        source.func_70106_y();
        mc.tick();
        mc.tick();
        mc.rightClick(4, 64, 0, 3);
        assertEquals("[WebDisplays] Screen has been removed!", lastChat());

        peripheral(2, 0);
        linker();
        mc.rightClick(2, 64, 2, 1);
        assertEquals("[WebDisplays] Failed to link; please right click on a screen first.", lastChat());
        // Even with a screen selected, the meta 0 peripheral is refused; only meta 1 links, as
        // remoteControllerSetsTheURL shows.
        screenOn();
        linker();
        mc.rightClick(0, 64, 0, 3);
        mc.rightClick(2, 64, 2, 1);
        assertEquals("[WebDisplays] Failed to link; Invalid peripheral.", lastChat());
    }

    @Test
    void peripheralsPlaceByDamage() throws Exception {
        start("Steve");
        peripheral(2, 0);
        peripheral(3, 1);
        assertEquals(0, mc.serverWorld.h(2, 64, 2));
        assertEquals(1, mc.serverWorld.h(3, 64, 2));
        assertTrue(mc.serverWorld.r(2, 64, 2) instanceof TileEntityInterface);
        assertTrue(mc.field_71441_e.r(3, 64, 2) instanceof TileEntityRemoteController);
        ye rc = new ye(WebDisplay.blockPeripheral, 1, 1);
        assertEquals("tile.webPeripheral.rcontroller", rc.func_77973_b().func_77667_c(rc));
        List<ye> tab = new ArrayList<ye>();
        // The tab must list the peripheral exactly twice, with 0 and then 1; another meta or a
        // duplicate fails the compare.
        WebDisplay.creativeTab.func_78018_a(tab);
        List<Integer> damages = new ArrayList<Integer>();
        for (ye is : tab)
            if (is.func_77973_b() == rc.func_77973_b())
                damages.add(is.func_77960_j());
        assertEquals(Arrays.asList(0, 1), damages);
    }

    @Test
    void remoteControllerSetsTheURL() throws Exception {
        start("Steve");
        screenOn();
        peripheral(2, 1);
        linker();
        mc.rightClick(0, 64, 0, 3);
        mc.rightClick(2, 64, 2, 1);
        assertEquals("[WebDisplays] Linked!", lastChat());
        mc.hold(null);
        mc.rightClick(2, 64, 2, 1);
        assertTrue(mc.field_71462_r instanceof GuiSetURL);
        for (int i = 0; i < "home.test".length(); i++)
            mc.type('\b', 14);
        for (char c : "bad.test/x".toCharArray())
            mc.type(c, 0);
        mc.type('\r', 28);
        assertEquals("[WebDisplay] This site is blacklisted!", lastChat());
        mc.rightClick(2, 64, 2, 1);
        for (int i = 0; i < "home.test".length(); i++)
            mc.type('\b', 14);
        for (char c : "b.test".toCharArray())
            mc.type(c, 0);
        mc.type('\r', 28);
        assertNull(mc.field_71462_r);
        mc.tick();
        assertEquals("http://b.test", browser().getURL());
    }

    @Test
    void remoteControllerNotLinked() throws Exception {
        start("Steve");
        peripheral(2, 1);
        mc.hold(null);
        mc.rightClick(2, 64, 2, 1);
        assertEquals("[WebDisplay] Remote controller not linked.", lastChat());
        assertNull(mc.field_71462_r);
    }
}
