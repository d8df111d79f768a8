/*
 * Lights a screen wall, or loads screen entities from saved tags, and checks the server and client
 * entities, the browser behind them and the frames drawn. The tests reach the browser only through
 * browser(), and every server call is followed by a tick before anything is checked.
 */
package net.pelranix.webd;

import static net.pelranix.webd.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.meltavik.mcef.StandInBrowser;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.nbt.NBTTagCompound;
import net.pelranix.webd.block.BlockWebScreen;
import net.pelranix.webd.entity.EntityWebScreen;

import org.junit.jupiter.api.Test;

class ScreenTest {
    @Test
    void wallTurnsOnAndShowsItsPage() throws Exception {
        start("Steve");
        EntityWebScreen server = screenOn();
        assertArrayEquals(new double[] { 0, 64, 1 }, new double[] { server.field_70165_t, server.field_70163_u, server.field_70161_v });
        assertEquals(56, server.scrW); // (2 * 16 - 4) * ppp 2
        EntityWebScreen client = screen(mc.field_71441_e);
        assertEquals(56, client.getScreenWidth());
        assertEquals("http://home.test", browser().getURL());
        assertEquals(Arrays.asList(server), BlockWebScreen.getEntities(mc.serverWorld, 0, 64, 1));

        mc.renderFrame();
        assertEquals(browser().getTextureID(), Tessellator.draws.get(0).texture);
    }

    @Test
    void serverCallsReachTheBrowser() throws Exception {
        start("Steve");
        EntityWebScreen server = screenOn();
        server.setURL("http://a.test");
        // 0.5 of the 56-pixel width gives x 28, while 0.25 gives y 42, which is 56 times 0.75, so
        // the expected y is counted from the opposite edge.
        server.sendClick(0.5F, 0.25F);
        server.type("hi");
        server.sendJS("run()");
        // All four calls are checked only after this pause and one tick. Only the first three
        // events are compared, because typing adds more events after them.
        Thread.sleep(260);
        mc.tick();
        StandInBrowser b = browser();
        assertEquals("http://a.test", b.getURL());
        assertEquals(Arrays.asList("move 28 42", "press 28 42 1", "release 28 42 1"), b.events.subList(0, 3));
        assertEquals("hi", b.typed());
        assertEquals(Arrays.asList("run()"), b.scripts);
    }

    @Test
    void savedScreensAndRepeatersLoad() throws Exception {
        start("Steve");
        EntityWebScreen source = screenOn();
        source.setURL("http://saved.test");
        EntityWebScreen repeater = new EntityWebScreen(mc.serverWorld, 5, 64, 1, source, new Vector2i(2, 2));
        NBTTagCompound sourceTag = new NBTTagCompound(), repeaterTag = new NBTTagCompound();
        // Both tags are written before start runs again, then read into new entities in the fresh
        // world.
        source.func_70109_d(sourceTag);
        repeater.func_70109_d(repeaterTag);
        start("Steve");

        EntityWebScreen loaded = new EntityWebScreen(mc.serverWorld), loadedRepeater = new EntityWebScreen(mc.serverWorld);
        loaded.func_70020_e(sourceTag);
        loadedRepeater.func_70020_e(repeaterTag);
        mc.serverWorld.func_72838_d(loaded);
        mc.serverWorld.func_72838_d(loadedRepeater);
        // One tick after both entities are added, the repeater's sourceEnt is the loaded source
        // itself, and the browser has the saved URL and the 56-pixel width.
        mc.tick();
        assertEquals("http://saved.test", browser().getURL());
        assertEquals(56, browser().width);
        assertSame(loaded, loadedRepeater.sourceEnt);

        // A repeater whose source is gone dies on the server's first tick.
        EntityWebScreen orphan = new EntityWebScreen(mc.serverWorld);
        orphan.func_70020_e(repeaterTag);
        // The source is removed and ticked away before the orphan joins. The final empty list
        // shows that the loaded repeater went with the source as well.
        loaded.func_70106_y();
        mc.tick();
        mc.serverWorld.func_72838_d(orphan);
        mc.tick();
        assertTrue(orphan.field_70128_L);
        assertTrue(mc.serverWorld.field_72996_f.isEmpty());
    }

    @Test
    void refusals() throws Exception {
        start("Steve");
        wall(0, 2, 1, 0);
        wall(0, 1, 2, 0); // an L
        mc.rightClick(1, 64, 0, 3);
        assertEquals("[WebDisplay] Incorrect shape!", lastChat());
        assertNull(screen(mc.serverWorld));

        // For Alex only the missing screen is checked, not any chat text.
        start("Alex"); // no "create" permission
        wall(0, 2, 2, 0);
        mc.rightClick(0, 64, 0, 3);
        assertNull(screen(mc.serverWorld));
    }

    @Test
    void clientDropsFarScreensAndReleasesOnUnload() throws Exception {
        start("Steve");
        screenOn();
        StandInBrowser near = browser();
        // The screen stands at (0, 64, 1), so the player ends 19 blocks away along z; only the
        // client player moves.
        mc.field_71439_g.func_70107_b(0, 64, 20); // beyond 16 blocks
        mc.tick();
        assertTrue(near.closed);
        assertNull(screen(mc.field_71441_e));

        start("Steve");
        screenOn();
        StandInBrowser b = browser();
        // Unloading closes a browser that is still in use and leaves WebDisplay.releaseables
        // empty.
        mc.unloadWorld();
        assertTrue(b.closed);
        assertTrue(WebDisplay.releaseables.isEmpty());
    }
}
