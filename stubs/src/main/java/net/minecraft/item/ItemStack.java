package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/** Host stand-in: a stack of items (SRG names). */
public class ItemStack {
    private final Item item;
    /**
     * Final here, unlike the game, where setItemDamage changes it.
     */
    private final int damage;
    public int field_77994_a; // stackSize
    public NBTTagCompound field_77990_d; // stackTagCompound

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() { // getItem
        return item;
    }

    public int func_77960_j() { // getItemDamage
        return damage;
    }

    public boolean func_77942_o() { // hasTagCompound
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() { // getTagCompound
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) { // setTagCompound
        field_77990_d = tag;
    }
}
