package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;

/** Host stand-in: a block (obfuscated names); cF is its id. Defaults are a plain full block. */
public class aqz extends Block {
	public final int cF;

	public aqz(int id, akc material) {
		cF = id;
		register(id, this);
	}

	public aqz a(float x1, float y1, float z1, float x2, float y2, float z2) { return this; } // bounds
	public aqz c(float hardness) { return this; }
	public aqz b(float resistance) { return this; }
	public boolean b() { return true; } // opaque
	public boolean c() { return true; } // renders as a normal block
	public int d() { return 0; } // render type
	protected String E() { return null; } // texture name
	/**
	 * Returns null here; the host's block returns the icon its register step stored, which this
	 * stub discards.
	 */
	public ms a(int side, int meta) { return null; } // icon
	public int a(int meta) { return 0; } // damage dropped
	public int a(Random rand) { return 1; } // quantity dropped
	public int a(int meta, Random rand, int fortune) { return cF; } // id dropped

	public asp createTileEntity(abw world, int meta) {
		return null;
	}

	/** Registers the icons. */
	public void a(mt iconRegister) {
		if (E() != null) iconRegister.a(E());
	}

	/** Lists the creative tab's stacks of this block. */
	@SuppressWarnings("unchecked")
	public void a(int id, ww tab, @SuppressWarnings("rawtypes") List list) {
		list.add(new ye(this, 1, 0));
	}

	/** Activation: true when the click was used. */
	public boolean a(abw world, int x, int y, int z, uf player, int side, float vecX, float vecY, float vecZ) {
		return false;
	}

	/** Placed by a living entity. */
	public void a(abw world, int x, int y, int z, of entity, ye stack) {}

	/** A neighbour changed; id is the neighbour's block id. */
	public void a(abw world, int x, int y, int z, int id) {}
}
