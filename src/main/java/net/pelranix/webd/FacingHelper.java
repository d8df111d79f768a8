/*
 * Turns an entity's yaw into one of four facings and steps block coordinates one block sideways,
 * using two offset tables indexed by that facing.
 */
package net.pelranix.webd;

import unnamed.of;

/**
 * Facing from an entity's yaw: 0 south (+z), 1 west, 2 north, 3 east. Incrementing moves one block
 * to the right of an entity with that facing, decrementing one block to its left.
 */
public class FacingHelper {
	private static final int[] RIGHT_X = { -1, 0, 1, 0 };
	private static final int[] RIGHT_Z = { 0, -1, 0, 1 };
	
	public static int getFacingFromEntity(of entity) {
		// Each quarter turn is one step, +0.5 rounds to the nearest, and & 3 folds negatives into
		// 0..3. Example: yaw 180 gives floor(2.5) = 2, north; yaw -90 gives -1, which & 3 makes 3,
		// east.
		return (int)Math.floor(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	}
	
	public static int incrementX(int x, int facing) {
		return x + RIGHT_X[facing];
	}
	
	public static int incrementZ(int z, int facing) {
		return z + RIGHT_Z[facing];
	}
	
	public static int decrementX(int x, int facing) {
		return x - RIGHT_X[facing];
	}
	
	public static int decrementZ(int z, int facing) {
		return z - RIGHT_Z[facing];
	}
}
