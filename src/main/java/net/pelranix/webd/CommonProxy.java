/*
 * Server-side proxy: every method is a no-op or returns null, and the client proxy overrides them
 * with a real player, renderers and GUIs.
 */
package net.pelranix.webd;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The server's side: no local player, no renderers and no GUIs.
 */
public class CommonProxy
{
    public EntityPlayer getLocalPlayer()
    {
        return null;
    }

    public void registerRenderers()
    {
    }

    public void showKeyboardGui(int entityId, int dimension)
    {
    }

    public void showURLGui(int entityId, int dimension, String url)
    {
    }
}
