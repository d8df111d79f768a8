package unnamed;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Host stand-in: a living entity (obfuscated name). */
public abstract class of extends Entity {
	public of(World world) {
		super(world);
	}

	/**
	 * Empty in this stub, where the host's living entity sets up its watched values such as
	 * health, and reads and writes them to NBT in the two methods below.
	 */
	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound tag) {}

	@Override
	protected void func_70014_b(NBTTagCompound tag) {}
}
