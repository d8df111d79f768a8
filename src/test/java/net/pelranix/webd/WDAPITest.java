/*
 * Loads the mod through start and uses WDAPI as an outside caller would, comparing each result
 * with the mod's own fields and with the browser behind the lit screen. init must return true once
 * the mod is loaded, and the later calls come after it.
 */
package net.pelranix.webd;

import static net.pelranix.webd.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import net.pelranix.webd.api.WDAPI;
import net.pelranix.webd.api.WDBlock;
import net.pelranix.webd.api.WDItem;
import net.pelranix.webd.entity.EntityWebScreen;
import unnamed.nn;

import org.junit.jupiter.api.Test;

/** WDAPI called as another mod would, with the mod loaded in the host. */
class WDAPITest {
    @Test
    void modLoadsInHost() throws Exception {
        start("Steve");
        assertTrue(Loader.isModLoaded("WebDisplay") && WDAPI.isWebDisplaysLoaded());
        assertTrue(GameRegistry.blocks.containsAll(Arrays.asList(WebDisplay.blockScreen, WebDisplay.blockKeyboard, WebDisplay.blockPeripheral)));
        assertTrue(GameRegistry.items.containsAll(Arrays.asList(WebDisplay.itemLinker, WebDisplay.itemMinePad, WebDisplay.itemKey)));
        assertTrue(WDAPI.init() && WDAPI.isInitialized());
    }

    @Test
    void everyCallWorks() throws Exception {
        start("Steve");
        WDAPI.init();
        assertSame(WebDisplay.blockPeripheral, WDAPI.getBlock(WDBlock.BLOCK_PERIPHERALS));
        assertSame(WebDisplay.itemKey, WDAPI.getItem(WDItem.ITEM_STONE_KEY));
        assertSame(WebDisplay.creativeTab, WDAPI.getCreativeTab());

        EntityWebScreen screen = screenOn();
        // getScreenEntity takes the entity's own position, 0, 64, 1, while
        // getScreenEntityFromScreenBlock takes any block of the wall, here (1, 65, 0), with side
        // 3.
        nn scr = WDAPI.getScreenEntity(mc.serverWorld, 0, 64, 1);
        assertSame(screen, scr);
        assertSame(screen, WDAPI.getScreenEntityFromScreenBlock(mc.serverWorld, 1, 65, 0, 3));
        assertTrue(WDAPI.isScreen(scr) && !WDAPI.isScreenRepeater(scr));
        WDAPI.setScreenUrl(scr, "http://api.test");
        // 0.25 of 56 gives x 14, and 0.5 gives y 28.
        WDAPI.clickScreen(scr, 0.25F, 0.5F);
        WDAPI.typeInScreen(scr, "ok");
        Thread.sleep(260);
        mc.tick();
        assertEquals("http://api.test", WDAPI.getScreenUrl(scr));
        assertEquals("http://api.test", browser().getURL());
        assertEquals("move 14 28", browser().events.get(0));
        assertEquals("ok", browser().typed());
        nn client = screen(mc.field_71441_e);
        assertEquals(56, WDAPI.getScreenWidth(client));
        assertEquals(56, WDAPI.getScreenHeight(client));

        assertTrue(WDAPI.isSiteBlacklisted("www.bad.test/page"));
        assertFalse(WDAPI.isSiteBlacklisted("http://good.test"));
        assertEquals("http://a.test", WDAPI.addProtocol("a.test"));
        assertEquals("ftp://a.test", WDAPI.addProtocol("ftp://a.test"));
        assertTrue(WDAPI.hasPlayerPermission(mc.serverPlayer, "create"));
        // After start("Alex"), mc.serverPlayer is Alex's player, who lacks create.
        start("Alex");
        assertFalse(WDAPI.hasPlayerPermission(mc.serverPlayer, "create"));
    }
}
