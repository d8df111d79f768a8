package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

/** Host stand-in: draws an item in the ways it says it handles. */
public interface IItemRenderer {
    enum ItemRenderType {
        /**
         * Forge also has ENTITY, INVENTORY and FIRST_PERSON_MAP.
         */
        EQUIPPED, EQUIPPED_FIRST_PERSON
    }

    enum ItemRendererHelper {
    }

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
