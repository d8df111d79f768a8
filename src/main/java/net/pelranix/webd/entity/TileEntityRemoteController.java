/*
 * Tile entity that stores the position of its linked screen. On right-click it looks for a screen
 * entity there and asks the player's client to open the URL GUI with that screen's current URL.
 */
package net.pelranix.webd.entity;

import java.util.List;

import net.pelranix.webd.PacketHandler;
import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.api.ILinkable;
import net.pelranix.webd.block.BlockWebScreen;

import unnamed.a;
import unnamed.abw;
import unnamed.asp;
import unnamed.asx;
import unnamed.uf;

/**
 * The remote controller peripheral (metadata 1): linked to a screen, it lets a player set the
 * screen's URL.
 */
public class TileEntityRemoteController extends asp implements ILinkable {
	private boolean linked;
	private double screenX, screenY, screenZ;
	
	@Override
	public boolean link(uf linker, double x, double y, double z) {
		// A new link replaces any earlier one.
		linked = true;
		screenX = x;
		screenY = y;
		screenZ = z;
		return true;
	}
	
	@Override
	public boolean isLinked() {
		return linked;
	}
	
	/**
	 * With an empty hand and a live linked screen, the server sends the player the URL GUI.
	 * Holding an item returns false, so the item (the linker) is used instead.
	 */
	@SuppressWarnings("rawtypes")
	public boolean onRightClick(abw world, uf player) {
		if (player.bn.h() != null) return false;
		// The box is built before the linked check. An unlinked controller's coordinates are 0, 0,
		// 0, but its result is not used then.
		asx aabb = asx.a(screenX, screenY, screenZ, screenX, screenY, screenZ).b(0.001, 0.001, 0.001);
		List l = BlockWebScreen.sortEntities(world.a(EntityWebScreen.class, aabb), aabb);
		// A link whose screen entity no longer exists also reports "not linked", though linked
		// stays true.
		if (!linked || l.isEmpty()) {
			if (!world.I)
				WebDisplay.send(player, a.m+"[WebDisplay] Remote controller not linked.");
			return false;
		}
		if (!world.I) {
			EntityWebScreen scr = (EntityWebScreen)l.get(0);
			// Takes the nearest entity at the stored point, as BlockWebScreen.apiGetScreen does.
			PacketHandler.sendShowURLGui(scr.k, world.t.i, scr.getURL(), player);
		}
		// Returns true once a live screen is found.
		return true;
	}
}
