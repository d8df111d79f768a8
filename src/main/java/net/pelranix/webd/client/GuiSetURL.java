/*
 * Client screen that keeps the URL being typed as a string and sends it to the server through
 * PacketHandler. The URL is not checked here; the server adds the protocol and applies the
 * blacklist.
 */
package net.pelranix.webd.client;

import net.pelranix.webd.PacketHandler;
import net.minecraft.client.gui.GuiScreen;

/**
 * Edits a screen's URL; Enter sends it to the server, Escape closes.
 */
public class GuiSetURL extends GuiScreen
{
    private final int entityId;
    private final int dimension;
    private String url;

    public GuiSetURL(int entityId, int dimension, String url)
    {
        this.entityId = entityId;
        this.dimension = dimension;
        this.url = url;
    }

    @Override
    protected void func_73869_a(char c, int key) // keyTyped
    {
        if (key == 28) // Enter
        {
            PacketHandler.sendURL(entityId, dimension, url);
            // Closes this screen after sending.
            field_146297_k.func_147108_a(null);
        }
        else if (key == 14) // Backspace
            url = url.isEmpty() ? url : url.substring(0, url.length() - 1);
        else if (c >= ' ')
            url += c;
        else
            super.func_73869_a(c, key);
    }
}
