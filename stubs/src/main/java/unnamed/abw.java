package unnamed;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/**
 * Host stand-in: the host's world (obfuscated names). Blocks are ids and metadata; tile entities
 * are made by the block's createTileEntity. Flag 1 tells the six neighbours of a change, flag 2
 * sends it to the client; the server's changes are mirrored to its client world.
 */
public class abw extends World {
	public final boolean I;
	public final WorldProvider t;

	public abw(boolean remote, int dimension) {
		super(remote);
		I = remote;
		t = new WorldProvider(dimension);
	}

	public int a(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[0];
	}

	public int h(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[1];
	}

	public asp r(int x, int y, int z) {
		return (asp)tiles.get(key(x, y, z));
	}

	public boolean c(int x, int y, int z, int id) {
		return f(x, y, z, id, 0, 3);
	}

	public boolean f(int x, int y, int z, int id, int meta, int flags) {
		long k = key(x, y, z);
		if (a(x, y, z) != id || h(x, y, z) != meta) {
			tiles.remove(k);
			if (id == 0) blocks.remove(k);
			else blocks.put(k, new int[] { id, meta });
			Block block = Block.func_149729_e(id);
			TileEntity te = block == null ? null : ((aqz)block).createTileEntity(this, meta);
			if (te != null) {
				te.field_145850_b = this;
				te.field_145851_c = x;
				te.field_145848_d = y;
				te.field_145849_e = z;
				tiles.put(k, te);
			}
		}
		if (mirror != null && (flags & 2) != 0) ((abw)mirror).f(x, y, z, id, meta, 0);
		if (!I && (flags & 1) != 0) {
			int[][] sides = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
			for (int[] s : sides) {
				Block n = Block.func_149729_e(a(x + s[0], y + s[1], z + s[2]));
				if (n != null) ((aqz)n).a(this, x + s[0], y + s[1], z + s[2], id);
			}
		}
		// Always true here; the host returns false when the block and metadata are unchanged or y
		// is outside 0 to 255, and then notifies no one.
		return true;
	}

	public boolean d(Entity entity) {
		return func_72838_d(entity);
	}

	@SuppressWarnings("rawtypes")
	public List a(Class type, asx box) {
		return entitiesIn(type, box);
	}
}
