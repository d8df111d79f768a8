/*
 * Uses the pad item on screen walls and checks the chat replies, the draws of a frame and the keys
 * the pad keeps in field_77990_d. These keys, such as texId and screenX, are repaired or dropped
 * by the renderer as the screen changes.
 */
package net.pelranix.webd;

import static net.pelranix.webd.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.Tessellator;
import net.pelranix.webd.entity.EntityWebScreen;
import unnamed.ye;

import org.junit.jupiter.api.Test;

class MinePadTest {
    /**
     * Returns the client player's bn.h() after the hold, and the tests treat that as the pad.
     */
    static ye pad() {
        mc.hold(new ye(WebDisplay.itemMinePad, 1, 0));
        return mc.field_71439_g.bn.h();
    }

    @Test
    void linkedPadShowsTheScreen() throws Exception {
        start("Alex");
        wall(0, 2, 2, 0);
        // The screen is spawned straight into the server world rather than lit by a click; one
        // tick later it has a browser and the pad can link to it.
        mc.serverWorld.func_72838_d(new EntityWebScreen(mc.serverWorld, 0, 64, 1, new Vector2i(2, 2)));
        mc.tick();
        ye pad = pad();
        mc.rightClick(0, 64, 0, 3);
        assertEquals("[WebDisplay] Linked!", lastChat());
        int tex = browser().getTextureID();
        assertEquals(tex, pad.field_77990_d.func_74762_e("texId"));

        Tessellator.draws.clear();
        mc.renderFrame();
        assertEquals(3, Tessellator.draws.size()); // the screen, the pad's model, the page on the pad
        assertEquals(tex, Tessellator.draws.get(2).texture);
    }

    @Test
    void rendererFindsTheScreenAgainOrForgetsIt() throws Exception {
        start("Steve");
        EntityWebScreen screen = screenOn();
        ye pad = pad();
        mc.rightClick(0, 64, 0, 3);
        pad.field_77990_d.func_74768_a("texId", 999); // no longer a texture
        // One frame makes the renderer find the screen again and write its current texture id
        // back.
        mc.renderFrame();
        assertEquals(browser().getTextureID(), pad.field_77990_d.func_74762_e("texId"));

        screen.func_70106_y();
        mc.tick();
        mc.renderFrame();
        assertFalse(pad.field_77990_d.func_74764_b("screenX"));
    }

    @Test
    void specialPlayersOwnTheirPads() throws Exception {
        start("Steve");
        ye pad = pad();
        mc.tick();
        assertEquals("webdisp.padowners.alpha", WebDisplay.itemMinePad.func_77657_g(pad));

        // For Alex the pad's field_77990_d is still null after the tick.
        start("Alex");
        pad = pad();
        mc.tick();
        assertNull(pad.field_77990_d);
        assertEquals("item.minePad", WebDisplay.itemMinePad.func_77657_g(pad));
    }

    @Test
    void padRefusesOffScreensAndRepeaters() throws Exception {
        start("Alex");
        wall(0, 2, 2, 0);
        pad();
        mc.rightClick(0, 64, 0, 3);
        assertEquals("[WebDisplay] Failed to select the screen. Please turn it on first.", lastChat());

        // This source is only constructed and is never added to a world.
        EntityWebScreen source = new EntityWebScreen(mc.serverWorld, 5, 64, 1, new Vector2i(2, 2));
        mc.serverWorld.func_72838_d(new EntityWebScreen(mc.serverWorld, 0, 64, 1, source, new Vector2i(2, 2)));
        mc.tick();
        mc.rightClick(0, 64, 0, 3);
        assertEquals("[WebDisplay] You have selected a repeater! Please select a real screen!", lastChat());
        assertFalse(mc.serverPlayer.bn.h().func_77942_o());
    }
}
