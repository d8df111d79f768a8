package unnamed;

/** Host stand-in: a block with a tile entity (obfuscated name). */
public abstract class amw extends aqz {
	public amw(int id, akc material) {
		super(id, material);
	}

	public abstract asp b(abw world);

	@Override
	public asp createTileEntity(abw world, int meta) {
		return b(world);
	}
}
