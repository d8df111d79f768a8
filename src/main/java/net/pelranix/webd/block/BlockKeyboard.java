/*
 * Implements a keyboard that is two blocks wide. Placing one block also places a partner beside
 * it, on the increment side of the placer's facing or else the decrement side, and flags one half
 * as "right" in its TileEntityKeyboard. A click on either half is resolved to the unflagged half's
 * tile entity. That tile entity's link is checked against screen entities, and on the server a
 * packet to show the keyboard GUI is sent if the player has "type" permission. A neighbour update
 * removes the keyboard when the partner is missing or world.a reads 0 below either half.
 */
package net.pelranix.webd.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.pelranix.webd.FacingHelper;
import net.pelranix.webd.PacketHandler;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.client.ClientProxy;
import net.pelranix.webd.entity.EntityWebScreen;
import net.pelranix.webd.entity.TileEntityKeyboard;

import unnamed.a;
import unnamed.abw;
import unnamed.akc;
import unnamed.amw;
import unnamed.asp;
import unnamed.asx;
import unnamed.nn;
import unnamed.of;
import unnamed.ss;
import unnamed.uf;
import unnamed.ye;

public class BlockKeyboard extends amw {
	public BlockKeyboard(int id) {
		super(id,akc.e);
		// The six arguments span the full width and depth and one sixteenth of the height.
		a(0F, 0F, 0F, 1F, 1F/16F, 1F);
		c(1.5F);
		b(10F);
	}
	
	@Override
	public asp b(abw world) {
		return new TileEntityKeyboard();
	}
	
	@Override
	public boolean b() {
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public int d()
    {
        return ClientProxy.keyboardRender;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
	protected String E()
    {
        return "webdisplay:kbparticles";
    }
	
	@Override
	public boolean c() {
		return false;
	}
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float vecX, float vecY, float vecZ) {
    	// Returns false, leaving the keyboard untouched, when player.bn.h() is non-null or
    	// player.ah() is true.
    	if (player.bn.h() != null) return false;
    	if (player.ah()) return false;
		TileEntityKeyboard te = (TileEntityKeyboard)world.r(x, y, z);
		// The link is read from the unflagged half, so a flagged half looks for a keyboard block
		// on the increment side of its facing, then the decrement side, and switches te to it.
		if (te.getIsRight()) {
			int facing = te.getFacing();
			int x2 = FacingHelper.incrementX(x, facing);
			int z2 = FacingHelper.incrementZ(z, facing);	
			if (world.a(x2, y, z2) != WebDisplay.blockKeyboard.cF) {
				x2 = FacingHelper.decrementX(x, facing);
				z2 = FacingHelper.decrementZ(z, facing);
				if (world.a(x2, y, z2) != WebDisplay.blockKeyboard.cF) {
					// Finding no partner on either side calls the neighbour handler below with
					// meta 0, which then takes its own no-partner branch.
					a(world,x,y,z,0);
					return false;
				}
				else {
					te = (TileEntityKeyboard)world.r(x2, y, z2);
				}
			}
			else te = (TileEntityKeyboard)world.r(x2, y, z2);
		}
		if (!te.isLinked()) {
			// Only the server sends the message, but both sides return false.
			if (!world.I)
				WebDisplay.send(player, a.m+"[WebDisplay] Keyboard not linked.");
			return false;
		}
    	asx aabb = te.getEntityBB();
    	@SuppressWarnings("rawtypes")
		List l = world.a(EntityWebScreen.class, aabb);
    	// Sorted in the same way as WDAPI.getScreenEntity, so the first entry is the screen used.
    	l = BlockWebScreen.sortEntities(l, aabb);
    	if (l.isEmpty()) {
    		// When no screen is found, the server tells the player and unlinks, so later clicks
    		// fail at isLinked without a search.
    		if (!world.I) {
    			WebDisplay.send(player, a.m+"[WebDisplay] Keyboard not linked.");
    			te.unlink();
    		}
    		return false;
    	}
    	// The client returns true without sending anything; the server returns true even when
    	// permission is refused.
    	if (world.I) return true;
    	if (WebDisplay.can(player, "type"))
    		PacketHandler.sendShowKeyboardGui(((nn)l.get(0)).k,world.t.i,player);
    	return true;
	}
	
	@Override
    public void a(abw world, int x, int y, int z, of entity,ye stack) {
    	// Runs only on the server and only when placed by an entity.
    	if (entity == null || world.I) return;
    	int facing = FacingHelper.getFacingFromEntity(entity);
        TileEntityKeyboard te = (TileEntityKeyboard)world.r(x, y, z);
    	te.setFacing(facing);     	
    	int x2 = FacingHelper.incrementX(x, facing);
    	int z2 = FacingHelper.incrementZ(z, facing);		
    	boolean isRight = false;
    	// A side is rejected when world.a there is not 0 or world.a below it is 0; the increment
    	// side is tried first.
    	if (world.a(x2, y, z2) != 0 || world.a(x2, y-1, z2) == 0) {
    		x2 = FacingHelper.decrementX(x, facing);
	    	z2 = FacingHelper.decrementZ(z, facing);		
    		if (world.a(x2, y, z2) != 0 || world.a(x2, y-1, z2) == 0) {
    			// With both sides rejected, the placed block is set to 0 and a single keyboard ye
    			// is passed to world.d inside an ss.
    			world.d(new ss(world, x+0.5, y+0.5, z+0.5, new ye(WebDisplay.blockKeyboard)));
    			world.c(x, y, z, 0);
    			return;
    		}
    		else isRight = true;
    	}
    	// Example: increment side occupied and decrement side free makes isRight true, so the
    	// partner goes on the decrement side and the placed block is flagged; otherwise the
    	// partner on the increment side is flagged.
    	if (isRight) {
    		world.c(x2, y, z2, cF);
    		te.setIsRight();
    		TileEntityKeyboard te2 = (TileEntityKeyboard)world.r(x2, y, z2);
    		te2.setFacing(facing);
    	}
    	else {
    		world.c(x2, y, z2, cF);
        	TileEntityKeyboard te2 = (TileEntityKeyboard)world.r(x2, y, z2);
        	// The tile entity is null-checked only in this branch.
        	if (te2 != null) {
        		te2.setIsRight();
        		te2.setFacing(facing);
        	}
    	}
    }
	
	@Override
	public void a(abw world, int x, int y, int z, int meta) {
		// Casts without a null check, so a keyboard tile entity must be present.
		int facing = ((TileEntityKeyboard)world.r(x, y, z)).getFacing();
		int x2 = FacingHelper.incrementX(x, facing);
		int z2 = FacingHelper.incrementZ(z, facing);		
		if (world.a(x2, y, z2) != cF) {
			x2 = FacingHelper.decrementX(x, facing);
	    	z2 = FacingHelper.decrementZ(z, facing);
			if (world.a(x2, y, z2) != cF) {
				world.d(new ss(world, x+0.5, y+0.5, z+0.5, new ye(WebDisplay.blockKeyboard)));
				world.c(x, y, z, 0);
				return;
			}
		}
		// If either half has 0 below it, one keyboard is dropped for the pair, the partner is
		// cleared with f, and this block is set to 0.
		if (world.a(x, y-1, z) == 0) {
			world.d(new ss(world, x+0.5, y+0.5, z+0.5, new ye(WebDisplay.blockKeyboard)));
			world.f(x2, y, z2, 0, 0, 2);
			world.c(x, y, z, 0);
		}
		else if (world.a(x2, y-1, z2) == 0) {
			world.d(new ss(world, x+0.5, y+0.5, z+0.5, new ye(WebDisplay.blockKeyboard)));
			world.f(x2, y, z2, 0, 0, 2);
			world.c(x, y, z, 0);
		}
	}
	
	@Override
	public int a(Random rand) {
		return 0;
	}
	
	@Override
	public int a(int meta, Random rand, int fortune) {
		return 0;
	}

}
