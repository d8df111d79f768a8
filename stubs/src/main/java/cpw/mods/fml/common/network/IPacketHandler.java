package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet250CustomPayload;

/** Host stand-in: receives the packets of a mod's channels; player is the receiving side's player. */
public interface IPacketHandler {
    void onPacketData(Packet250CustomPayload packet, Player player);
}
