/*
 * Test harness that starts the mod once in a Minecraft host with a fixed config, then gives each
 * test a fresh game, fixed player positions and a plate of ground. The helpers build screen walls,
 * fetch the first screen entity, read the client's browser and the last chat line, and turn on a
 * standard 2 x 2 screen. Every helper uses the static mc, so start must run first in each test.
 */
package net.pelranix.webd;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import net.meltavik.mcef.StandInBrowser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.pelranix.webd.entity.EntityWebScreen;
import unnamed.abw;

/** The mod loaded once a test class in the host stand-in, and a new game for each test. */
public class Game {
    public static Minecraft mc;

    /** A new game for player name: the players stand at 0.5, 64, 3.5 facing north, on ground at y 63. */
    public static Minecraft start(String name) throws Exception {
        // The config is written and the mod started only on the first call; later calls reuse
        // both.
        if (mc == null) {
            File dir = Files.createTempDirectory("config").toFile();
            FileWriter cfg = new FileWriter(new File(dir, "WebDisplay.cfg"));
            // Only Steve has the create and type permissions and a special code name; other
            // players get neither. unloadDistance 16 becomes 256 once squared.
            cfg.write("homepage=http://home.test\nppp=2\nunloadDistance=16\nblacklist=bad.test\n"
                    + "perm.create=Steve\nperm.type=Steve\nspecial.Steve=alpha\n");
            cfg.close();
            mc = Minecraft.start(WebDisplay.class, dir);
        }
        mc.newGame(name);
        // Yaw 180 gives facing 2 (north) in FacingHelper, so keyboards these players place get
        // their partner toward +x.
        for (EntityPlayer p : new EntityPlayer[] { mc.field_71439_g, mc.serverPlayer }) {
            p.func_70107_b(0.5, 64, 3.5);
            p.field_70177_z = 180;
        }
        // The ground spans x -3..8 and z -3..3 at y 63.
        for (int x = -3; x <= 8; x++)
            for (int z = -3; z <= 3; z++)
                mc.serverWorld.c(x, 63, z, 1);
        // Clears the draws recorded by earlier tests.
        Tessellator.draws.clear();
        return mc;
    }

    /** A wall of screen blocks, w wide from x0 and h high from y 64, at z. */
    public static void wall(int x0, int w, int h, int z) {
        // The wall lies in the x-y plane at one z, so it is turned on from side 2 or 3.
        for (int x = x0; x < x0 + w; x++)
            for (int y = 64; y < 64 + h; y++)
                mc.serverWorld.c(x, y, z, WebDisplay.blockScreen.cF);
    }

    /** The first screen entity of a world, or null. */
    public static EntityWebScreen screen(abw world) {
        for (Entity e : world.field_72996_f)
            if (e instanceof EntityWebScreen)
                return (EntityWebScreen) e;
        return null;
    }

    /** The browser of the client's first screen. */
    public static StandInBrowser browser() {
        // Needs a screen on the client; with none, screen returns null and this throws
        // NullPointerException.
        return (StandInBrowser) screen(mc.field_71441_e).view.getView();
    }

    /** The last chat line the server sent the player, without formatting. */
    public static String lastChat() {
        // Throws when the player has had no chat yet.
        return mc.serverPlayer.chat.get(mc.serverPlayer.chat.size() - 1).replaceAll("\u00a7.", "");
    }

    /** Turns on a 2 x 2 wall at x 0..1, z 0, facing south, and ticks once. */
    public static EntityWebScreen screenOn() {
        wall(0, 2, 2, 0);
        mc.hold(null);
        // An empty hand on side 3 of (0, 64, 0) puts the origin at (0, 64, 1). Only Steve may
        // create, so for other players no entity spawns.
        mc.rightClick(0, 64, 0, 3);
        mc.tick();
        return screen(mc.serverWorld);
    }
}
