package net.minecraft.network.packet;

/** Host stand-in: a mod's packet on a named channel. */
public class Packet250CustomPayload {
    public final String channel;
    public final byte[] data;

    public Packet250CustomPayload(String channel, byte[] data) {
        this.channel = channel;
        // No 32k size check, unlike the game.
        this.data = data;
    }
}
