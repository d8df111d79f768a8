package cpw.mods.fml.common.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.Packet250CustomPayload;

/** Host stand-in: a packet goes at once to its channel's handler on the other side of the integrated game. */
public class PacketDispatcher {
    public static final Map<String, IPacketHandler> handlers = new HashMap<String, IPacketHandler>();

    public static void sendPacketToServer(Packet250CustomPayload packet) {
        deliver(packet, Minecraft.func_71410_x().serverPlayer, Side.SERVER);
    }

    public static void sendPacketToPlayer(Packet250CustomPayload packet, Player player) {
        // Ignores the player argument and always delivers to the client's player, while FML sends
        // only to the given player.
        deliver(packet, Minecraft.func_71410_x().field_71439_g, Side.CLIENT);
    }

    private static void deliver(Packet250CustomPayload packet, Player to, Side side) {
        FMLCommonHandler handler = FMLCommonHandler.instance();
        Side was = handler.getEffectiveSide();
        handler.side = side;
        try {
            handlers.get(packet.channel).onPacketData(packet, to);
        } finally {
            handler.side = was;
        }
    }
}
