package net.minecraft.entity.player;

import unnamed.ye;

/** Host stand-in: a player's inventory; h() is the held stack (the obfuscated name the mod calls). */
public class InventoryPlayer {
    public final ye[] field_70462_a = new ye[36]; // mainInventory
    public int field_70461_c; // currentItem

    public ye h() {
        // There is no 0 to 8 bound check, which in the game gives null.
        return field_70462_a[field_70461_c];
    }
}
