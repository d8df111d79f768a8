/*
 * Calls every WDAPI method with no start, while isWebDisplaysLoaded is false, and pins each
 * fallback; init then leaves isInitialized false.
 */
package net.pelranix.webd;

import static org.junit.jupiter.api.Assertions.*;

import net.pelranix.webd.api.WDAPI;
import net.pelranix.webd.api.WDBlock;
import net.pelranix.webd.api.WDItem;

import org.junit.jupiter.api.Test;

/** WDAPI with the mod not loaded: every call keeps its fallback. */
class WDAPIFallbackTest {
    @Test
    void fallbacksWhenNotLoaded() {
        assertFalse(WDAPI.isWebDisplaysLoaded());
        WDAPI.init();
        assertFalse(WDAPI.isInitialized());
        assertNull(WDAPI.getBlock(WDBlock.BLOCK_SCREEN));
        assertNull(WDAPI.getItem(WDItem.ITEM_LINKER));
        assertNull(WDAPI.getCreativeTab());
        assertNull(WDAPI.getScreenEntity(null, 0, 0, 0));
        assertNull(WDAPI.getScreenEntityFromScreenBlock(null, 0, 0, 0, 0));
        assertNull(WDAPI.getScreenUrl(null));
        assertEquals(-1, WDAPI.getScreenWidth(null));
        assertEquals(-1, WDAPI.getScreenHeight(null));
        assertFalse(WDAPI.isScreenRepeater(null));
        assertFalse(WDAPI.isScreen(null));
        // Blacklisting is the one check that falls back to true, so every site counts as blocked,
        // and addProtocol gives null rather than its argument.
        assertTrue(WDAPI.isSiteBlacklisted("a.test"));
        assertNull(WDAPI.addProtocol("a.test"));
        assertFalse(WDAPI.hasPlayerPermission(null, "create"));
    }
}
