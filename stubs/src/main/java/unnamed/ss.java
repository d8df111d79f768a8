package unnamed;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Host stand-in: a dropped item (obfuscated name). */
public class ss extends Entity {
	private final ItemStack stack;

	public ss(abw world, double x, double y, double z, ye stack) {
		super(world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	public ItemStack func_92059_d() { // getEntityItem
		return stack;
	}

	@Override
	protected void func_70088_a() {}

	/**
	 * Empty here; the host saves the stack in NBT.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound tag) {}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {}
}
