package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Host stand-in: the item renderers by item. */
public class MinecraftForgeClient {
    /**
     * Public here so the host can read it directly; Forge keeps this map private and exposes it
     * through getItemRenderer.
     */
    public static final Map<Item, IItemRenderer> itemRenderers = new HashMap<Item, IItemRenderer>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        itemRenderers.put(item, renderer);
    }
}
