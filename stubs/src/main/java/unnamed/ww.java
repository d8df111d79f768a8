package unnamed;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/** Host stand-in: a creative tab (obfuscated name). */
public class ww {
	public final String label;

	public ww(String label) {
		this.label = label;
	}

	/** Lists every registered stack shown in this tab. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void func_78018_a(List list) {
		for (Item item : GameRegistry.items) {
			if (item instanceof ItemBlock) {
				Block block = ((ItemBlock)item).field_150939_a;
				if (block.func_149708_J() == this) ((aqz)block).a(((aqz)block).cF, this, list);
			}
			else if (item.func_77640_w() == this) list.add(new ye(item, 1, 0));
		}
	}
}
