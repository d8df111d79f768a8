/*
 * Client proxy that fills in CommonProxy's hooks. It returns the client's own player, registers
 * the screen and MinePad renderers, opens the keyboard and URL GUIs when packets ask for them, and
 * frees registered client resources when the client world unloads. onWorldUnload receives events
 * only after registerRenderers has put this object on the Forge event bus.
 */
package net.pelranix.webd.client;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.pelranix.webd.CommonProxy;
import net.pelranix.webd.IReleaseable;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.client.rendering.RenderEntityWebScreen;
import net.pelranix.webd.client.rendering.RenderItemMinePad;
import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class ClientProxy extends CommonProxy
{
    /**
     * Render id reserved in registerRenderers; it stays 0 until then.
     */
    public static int keyboardRender;

    @Override
    public EntityPlayer getLocalPlayer()
    {
        return Minecraft.func_71410_x().field_71439_g;
    }

    @Override
    public void registerRenderers()
    {
        keyboardRender = RenderingRegistry.getNextAvailableRenderId();
        RenderingRegistry.registerEntityRenderingHandler(EntityWebScreen.class, new RenderEntityWebScreen());
        MinecraftForgeClient.registerItemRenderer(WebDisplay.itemMinePad, new RenderItemMinePad());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void showKeyboardGui(int entityId, int dimension)
    {
        Minecraft.func_71410_x().func_147108_a(new GuiKeyboard(entityId, dimension));
    }

    @Override
    public void showURLGui(int entityId, int dimension, String url)
    {
        Minecraft.func_71410_x().func_147108_a(new GuiSetURL(entityId, dimension, url));
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event)
    {
        // Only the client's own world triggers the release; server worlds unloading in the same
        // process are ignored.
        if (!event.world.field_72995_K)
            return;
        for (IReleaseable r : WebDisplay.releaseables)
            r.release();
        // Clearing after the loop leaves the next world an empty list. A release() that added to
        // the list during the loop would throw ConcurrentModificationException.
        WebDisplay.releaseables.clear();
    }
}
