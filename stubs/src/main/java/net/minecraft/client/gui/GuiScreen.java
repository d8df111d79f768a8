package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Host stand-in: an open screen; typing goes to keyTyped, and Escape closes it. */
public class GuiScreen {
    public Minecraft field_146297_k; // mc

    protected void func_73869_a(char c, int key) { // keyTyped
        // Escape only clears the screen here, while the game also calls setIngameFocus.
        if (key == 1)
            field_146297_k.func_147108_a(null);
    }

    /** The host hands a typed key to the screen. */
    public void handleKey(char c, int key) {
        func_73869_a(c, key);
    }
}
