package unnamed;

import net.minecraft.tileentity.TileEntity;

/** Host stand-in: a tile entity (obfuscated name). */
public class asp extends TileEntity {
}
