/*
 * Uses a single block id for two variants chosen by meta. Meta 0 is an interface and meta 1 a
 * remote controller, each with its own tile entity, icon and creative-list entry. Only meta 1
 * reacts to activation.
 */
package net.pelranix.webd.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.pelranix.webd.WebDisplay;
import net.pelranix.webd.entity.TileEntityInterface;
import net.pelranix.webd.entity.TileEntityRemoteController;

import unnamed.abw;
import unnamed.akc;
import unnamed.amw;
import unnamed.asp;
import unnamed.ms;
import unnamed.mt;
import unnamed.uf;
import unnamed.ww;
import unnamed.ye;

public class BlockPeripheral extends amw {
	
	/**
	 * Indexed by meta, so a(side, meta) only works for meta 0 or 1.
	 */
	public ms[] icons = new ms[2];
	
	public BlockPeripheral(int id) {
		super(id, akc.e);
		c(1.5F);
		b(10F);
	}
	
	@Override
	public asp b(abw world) {
		// Returns null because tile entities come from createTileEntity, which keys on meta and
		// also gives null for meta other than 0 or 1.
		return null;
	}
	
	@Override
	public asp createTileEntity(abw world, int meta) {
		if (meta == 0) return new TileEntityInterface();
		if (meta == 1) return new TileEntityRemoteController();
		return null;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public ms a(int side, int meta)
	{
		return icons[meta];
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void a(mt iconRegister) {
		icons[0] = iconRegister.a("webdisplay:interface");
		icons[1] = iconRegister.a("webdisplay:rctrl");
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void a(int id, ww tab, @SuppressWarnings("rawtypes") List list)
	{
		// Adds one ye for meta 0 and one for meta 1.
		list.add(new ye(WebDisplay.blockPeripheral, 1, 0));
		list.add(new ye(WebDisplay.blockPeripheral, 1, 1));
	}
	
	@Override
	public int a(int meta) {
		return meta;
	}
	
	@Override
	public boolean a(abw world, int x, int y, int z, uf player, int side, float vecX, float vecY, float vecZ) {
    	// Forwards to onRightClick only for meta 1 and only when a TileEntityRemoteController is
    	// present, returning its result; every other case returns false.
    	int meta = world.h(x, y, z);
    	if (meta == 1) {
    		asp te = world.r(x, y, z);
    		if (te != null && te instanceof TileEntityRemoteController) return ((TileEntityRemoteController)te).onRightClick(world,player);
    	}
    	return false;
	}
}
