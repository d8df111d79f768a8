package example;

import java.nio.file.Files;

import net.meltavik.mcef.StandInBrowser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.entity.EntityWebScreen;
import unnamed.ye;

/**
 * Example, played in the host stand-in: a 2 x 2 wall of screens is turned on, a keyboard is placed
 * in front of it and linked, a word is typed and a frame rendered.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.start(WebDisplay.class, Files.createTempDirectory("config").toFile());
        for (EntityPlayer p : new EntityPlayer[] { mc.field_71439_g, mc.serverPlayer }) {
            p.func_70107_b(0.5, 64, 3.5);
            p.field_70177_z = 180; // facing north, to the wall
        }
        for (int x = -1; x <= 2; x++)
            for (int z = 1; z <= 3; z++)
                mc.serverWorld.c(x, 63, z, 1); // ground
        for (int x = 0; x <= 1; x++)
            for (int y = 64; y <= 65; y++)
                mc.serverWorld.c(x, y, 0, WebDisplay.blockScreen.cF);

        mc.rightClick(0, 64, 0, 3); // empty hand on the wall's south face: turned on
        mc.tick();
        mc.hold(new ye(WebDisplay.blockKeyboard));
        mc.rightClick(0, 63, 2, 1); // keyboard placed on the ground
        mc.hold(new ye(WebDisplay.itemLinker, 1, 0));
        mc.rightClick(1, 65, 0, 3); // screen selected
        mc.rightClick(1, 64, 2, 1); // keyboard linked
        mc.hold(null);
        mc.rightClick(0, 64, 2, 1); // keyboard GUI opened
        for (char c : args.length > 0 ? args[0].toCharArray() : "hello".toCharArray())
            mc.type(c, 0);
        Thread.sleep(260);
        mc.tick();
        mc.renderFrame();

        EntityWebScreen screen = (EntityWebScreen) mc.field_71441_e.field_72996_f.get(0);
        StandInBrowser browser = (StandInBrowser) screen.view.getView();
        for (String line : mc.serverPlayer.chat)
            System.out.println("chat: " + line.replaceAll("\u00a7.", ""));
        System.out.println("screen on: " + screen.scrW + " x " + screen.scrH + " pixels at " + browser.getURL());
        System.out.println("browser typed: " + browser.typed());
        int drawn = 0;
        for (Tessellator.Draw d : Tessellator.draws)
            if (d.texture == browser.getTextureID())
                drawn++;
        System.out.println("frame: " + drawn + " draw(s) of the browser texture " + browser.getTextureID());
    }
}
