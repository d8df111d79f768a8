package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/** Host stand-in: the registered blocks and items. */
public class GameRegistry {
    public static final List<Block> blocks = new ArrayList<Block>();
    public static final List<Item> items = new ArrayList<Item>();

    public static void registerBlock(Block block, String name) {
        registerBlock(block, ItemBlock.class, name);
    }

    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        try {
            items.add(itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        blocks.add(block);
    }

    public static void registerItem(Item item, String name) {
        // The name is ignored here, unlike FML, which registers the item under it.
        items.add(item);
    }

    /** The host saves no tile entities, so it keeps no ids for them. */
    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
    }
}
