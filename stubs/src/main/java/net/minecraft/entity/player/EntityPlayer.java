package net.minecraft.entity.player;

import net.minecraft.world.World;
import unnamed.uf;

/** Host stand-in: a player (SRG name); the host has one on each side. */
public class EntityPlayer extends uf {
    /**
     * The game's class is abstract and takes a GameProfile, not a name.
     */
    public EntityPlayer(World world, String name) {
        super(world, name);
    }
}
