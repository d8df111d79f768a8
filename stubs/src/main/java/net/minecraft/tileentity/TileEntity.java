package net.minecraft.tileentity;

import net.minecraft.world.World;

/** Host stand-in: a tile entity (SRG names); the world sets its world and position. */
public class TileEntity {
    public World field_145850_b; // worldObj
    public int field_145851_c, field_145848_d, field_145849_e; // xCoord, yCoord, zCoord
}
