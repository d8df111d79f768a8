package unnamed;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Host stand-in: an item stack (obfuscated name). The host's stacks are all ye. */
public class ye extends ItemStack {
	public ye(aqz block) {
		this(block, 1, 0);
	}

	public ye(aqz block, int size, int damage) {
		super(Item.func_150898_a(block), size, damage);
	}

	public ye(Item item, int size, int damage) {
		super(item, size, damage);
	}
}
