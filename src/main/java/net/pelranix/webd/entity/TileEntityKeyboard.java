/*
 * Tile entity for one keyboard half. It stores the half's facing, whether it is the right half,
 * and the linked screen's position. link lets a right half forward the link to the neighbouring
 * keyboard half it finds with FacingHelper. getEntityBB turns the stored position into the tiny
 * box used to look the screen up.
 */
package net.pelranix.webd.entity;

import net.pelranix.webd.FacingHelper;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.api.ILinkable;

import unnamed.abw;
import unnamed.asp;
import unnamed.asx;
import unnamed.uf;

/**
 * One half of a keyboard: its facing, whether it is the right half, and the linked screen's
 * position. Activation reads the left half, so a right half hands a link to its partner.
 */
public class TileEntityKeyboard extends asp implements ILinkable {
	private int facing;
	private boolean isRight;
	private boolean linked;
	/**
	 * The position the linker passed in; it means something only while linked is true.
	 */
	private double screenX, screenY, screenZ;
	
	public int getFacing() {
		return facing;
	}
	
	public void setFacing(int facing) {
		this.facing = facing;
	}
	
	public boolean getIsRight() {
		return isRight;
	}
	
	public void setIsRight() {
		isRight = true;
	}
	
	@Override
	public boolean link(uf linker, double x, double y, double z) {
		TileEntityKeyboard te = this;
		if (isRight) {
			abw world = (abw)field_145850_b;
			int y2 = field_145848_d;
			// A right half first tries the block one step to the right for its facing, then one
			// step to the left, and forwards the link to a keyboard found there. If neither is a
			// keyboard, the link stays on this half.
			int x2 = FacingHelper.incrementX(field_145851_c, facing);
			int z2 = FacingHelper.incrementZ(field_145849_e, facing);
			if (world.a(x2, y2, z2) != WebDisplay.blockKeyboard.cF) {
				x2 = FacingHelper.decrementX(field_145851_c, facing);
				z2 = FacingHelper.decrementZ(field_145849_e, facing);
			}
			if (world.a(x2, y2, z2) == WebDisplay.blockKeyboard.cF) te = (TileEntityKeyboard)world.r(x2, y2, z2);
		}
		te.linked = true;
		te.screenX = x;
		te.screenY = y;
		te.screenZ = z;
		// Linking never fails.
		return true;
	}
	
	@Override
	public boolean isLinked() {
		return linked;
	}
	
	public void unlink() {
		linked = false;
	}
	
	public asx getEntityBB() {
		// The same point box grown by 0.001 as in BlockWebScreen.getEntities, so a screen entity
		// at the stored position is found.
		return asx.a(screenX, screenY, screenZ, screenX, screenY, screenZ).b(0.001, 0.001, 0.001);
	}
}
