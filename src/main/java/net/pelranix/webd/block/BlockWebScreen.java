/*
 * Screen block whose right-click turns a rectangle of screen blocks into one screen entity. The
 * click finds the screen's origin with getOrigin, checks that no entity stands there yet, and
 * measures and validates the shape with getSize. On the server it then spawns an EntityWebScreen
 * sized in blocks. Both walks go through isScreen, which maps face coordinates (u to the right, v
 * up) to world coordinates using the per-side tables. getEntities and sortEntities also let other
 * code find the screen nearest a stored position.
 */
package net.pelranix.webd.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.pelranix.webd.Vector2i;
import net.pelranix.webd.Vector3i;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import unnamed.a;
import unnamed.abw;
import unnamed.akc;
import unnamed.aqz;
import unnamed.asx;
import unnamed.uf;

/**
 * Screen blocks that fill a rectangle form a screen on the clicked face. Its origin is the
 * face's corner at the bottom left as a player facing it sees it: the screen entity stands there,
 * turned by the side's yaw, and spans the rectangle to the right and up.
 */
public class BlockWebScreen extends aqz {
	// By side: one block to the right along the face, the corner of the bottom-left block that lies
	// in the face, and the yaw of the screen entity.
	private static final int[][] RIGHT = { { 1, 0, 0 }, { 1, 0, 0 }, { -1, 0, 0 }, { 1, 0, 0 }, { 0, 0, 1 }, { 0, 0, -1 } };
	private static final int[][] CORNER = { { 0, 0, 0 }, { 0, 0, 0 }, { 1, 0, 0 }, { 0, 0, 1 }, { 0, 0, 0 }, { 1, 0, 1 } };
	private static final int[] YAW = { 0, 0, 180, 0, -90, 90 };
	
	public BlockWebScreen(int id) {
		super(id, akc.e);
		c(1.5F);
		b(10F);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected String E() {
		return "webdisplay:screen";
	}
	
	/**
	 * An empty hand turns a switched-off screen on: the server spawns its entity, with the
	 * "create" permission.
	 */
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float vecX, float vecY, float vecZ) {
		if (player.bn.h() != null) return false;
		Vector3i origin = getOrigin(world, x, y, z, side);
		// An entity already standing at the origin means the screen is on, so the click does
		// nothing more.
		if (!getEntities(world, origin.x, origin.y, origin.z).isEmpty()) return false;
		Vector2i size = getSize(world, origin.x, origin.y, origin.z, side);
		if (size == null) {
			if (!world.I) WebDisplay.send(player, a.m+"[WebDisplay] Incorrect shape!");
			return false;
		}
		// Without the create permission nothing spawns, yet the method still returns true below.
		if (!world.I && WebDisplay.can(player, "create")) {
			EntityWebScreen ws = new EntityWebScreen(world, origin.x, origin.y, origin.z, size);
			// The decal is the face's outward direction in x and z: side 4 gives (-1, 0), side 5
			// (1, 0), side 2 (0, -1), side 3 (0, 1), and the top and bottom (0, 0).
			ws.setDecal(side == 4 ? -1 : side == 5 ? 1 : 0, side == 2 ? -1 : side == 3 ? 1 : 0);
			// Both yaw fields get the side's yaw, so the entity starts out already turned.
			ws.field_70126_B = ws.field_70177_z = YAW[side];
			world.d(ws);
		}
		return true;
	}
	
	// The block u to the right and v up of the block x, y, z on that side's face.
	private boolean isScreen(World world, int x, int y, int z, int side, int u, int v) {
		int[] r = RIGHT[side];
		// On the bottom and top sides the face lies flat, so "up" on it is +z; on the four walls
		// it is +y. The right offsets change only x and z.
		if (side < 2) z += v;
		else y += v;
		return world.func_147439_a(x + u * r[0], y, z + u * r[2]) == this;
	}
	
	/**
	 * The origin of the screen that holds the block x, y, z, on the given side.
	 */
	public Vector3i getOrigin(World world, int x, int y, int z, int side) {
		int u = 0, v = 0;
		while (isScreen(world, x, y, z, side, 0, v - 1)) v--;
		while (isScreen(world, x, y, z, side, u - 1, v)) u--;
		int[] r = RIGHT[side], c = CORNER[side];
		// Adds CORNER to move from that block to its corner in the face. Example: side 3 on a wall
		// at x 0..1, y 64..65, z 0, clicked at (0, 64, 0): nothing lies below or to the left, so
		// the origin is (0, 64, 1).
		return new Vector3i(x + u * r[0] + c[0], y + (side < 2 ? 0 : v) + c[1], z + u * r[2] + (side < 2 ? v : 0) + c[2]);
	}
	
	/**
	 * Width and height in blocks of the screen at an origin, or null when its blocks do not fill
	 * exactly a rectangle.
	 */
	public Vector2i getSize(World world, int x, int y, int z, int side) {
		int[] c = CORNER[side];
		// Undoes getOrigin's CORNER step, so x, y, z must be an origin that getOrigin returned for
		// the same side.
		x -= c[0];
		y -= c[1];
		z -= c[2];
		int w = 0, h = 0;
		while (isScreen(world, x, y, z, side, w, 0)) w++;
		while (isScreen(world, x, y, z, side, 0, h)) h++;
		// Scans the rectangle plus a ring one block wide: every inside block must be a screen, and
		// every ring block except the four diagonal corners must not be. Example: a 2 x 2 wall
		// with an extra block above its right column keeps h = 2 from the left column, but ring
		// cell (1, 2) is a screen, so the result is null.
		for (int u = -1; u <= w; u++)
			for (int v = -1; v <= h; v++) {
				boolean inside = u >= 0 && u < w && v >= 0 && v < h;
				boolean corner = (u < 0 || u == w) && (v < 0 || v == h);
				if (!corner && isScreen(world, x, y, z, side, u, v) != inside) return null;
			}
		return new Vector2i(w, h);
	}
	
	/**
	 * The screen entities at an origin, nearest first.
	 */
	@SuppressWarnings("rawtypes")
	public static List getEntities(World world, int x, int y, int z) {
		// A box of zero size at the origin, grown by 0.001 in every direction, catches the
		// entities that touch that point.
		AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(x, y, z, x, y, z).func_72314_b(0.001, 0.001, 0.001);
		return sortEntities(world.func_72872_a(EntityWebScreen.class, aabb), aabb);
	}
	
	/**
	 * Sorts entities in place, nearest to the box's centre first.
	 */
	public static <T> List<T> sortEntities(List<T> list, asx box) {
		// Distances to the box centre are compared squared, which gives the same order as true
		// distances. Sorting happens in place, so the list must be modifiable.
		final double x = (box.a + box.d) / 2, y = (box.b + box.e) / 2, z = (box.c + box.f) / 2;
		Collections.sort(list, new Comparator<T>() {
			@Override
			public int compare(T e1, T e2) {
				return Double.compare(((Entity)e1).func_70092_e(x, y, z), ((Entity)e2).func_70092_e(x, y, z));
			}
		});
		return list;
	}
	
	/**
	 * For WDAPI: the screen entity of the screen that holds a block, or null.
	 */
	public static EntityWebScreen apiGetScreen(abw world, Integer x, Integer y, Integer z, Integer side) {
		Vector3i origin = WebDisplay.blockScreen.getOrigin(world, x, y, z, side);
		List l = getEntities(world, origin.x, origin.y, origin.z);
		// After sorting, index 0 is the nearest screen.
		return l.isEmpty() ? null : (EntityWebScreen)l.get(0);
	}
}
