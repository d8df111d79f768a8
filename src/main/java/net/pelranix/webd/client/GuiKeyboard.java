/*
 * Client screen that forwards typing to a screen entity on the server through PacketHandler,
 * addressed by entity id and dimension.
 */
package net.pelranix.webd.client;

import net.pelranix.webd.KeyEventData;
import net.pelranix.webd.PacketHandler;
import net.minecraft.client.gui.GuiScreen;

/**
 * Sends each typed key to a screen on the server, as pressed, char and released; Escape closes.
 */
public class GuiKeyboard extends GuiScreen
{
    private final int entityId;
    private final int dimension;

    public GuiKeyboard(int entityId, int dimension)
    {
        this.entityId = entityId;
        this.dimension = dimension;
    }

    @Override
    protected void func_73869_a(char c, int key) // keyTyped
    {
        if (key == 1) // Escape
            super.func_73869_a(c, key);
        else
            for (int type : new int[] { 0, 2, 1 })
                PacketHandler.sendKeyEvent(entityId, dimension, new KeyEventData(type, c));
    }
}
