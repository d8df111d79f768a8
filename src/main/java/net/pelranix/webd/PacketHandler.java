/*
 * Encodes and decodes the mod's custom payload packets on one channel. The four send methods build
 * a payload with packet() and hand it to the FML dispatcher, either to one player or to the
 * server. onPacketData reads the same header back and dispatches on the type. The show types open
 * GUIs through the sided proxy, so on a server they do nothing; the key and URL types look up the
 * screen entity in the given dimension and change it. Fields must be read in exactly the order
 * they were written.
 */
package net.pelranix.webd;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.pelranix.webd.entity.EntityWebScreen;
import net.minecraft.entity.Entity;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.common.DimensionManager;

import unnamed.a;
import unnamed.uf;

/**
 * Each packet starts with its type, the screen entity's id and its dimension. The server sends the
 * keyboard GUI and the URL GUI; the client sends key events and the URL typed in the URL GUI.
 */
public class PacketHandler implements IPacketHandler {
	public static final String CHANNEL = "WebDisplay";
	/**
	 * The type code is the first int of every payload. A type with no branch in onPacketData falls
	 * through to the entity lookup and is then ignored.
	 */
	private static final int SHOW_KEYBOARD = 0, KEY_EVENT = 1, SHOW_URL = 2, SET_URL = 3;
	
	public static void sendShowKeyboardGui(int entityId, int dimension, uf player) {
		PacketDispatcher.sendPacketToPlayer(packet(SHOW_KEYBOARD, entityId, dimension), player);
	}
	
	public static void sendKeyEvent(int entityId, int dimension, KeyEventData key) {
		PacketDispatcher.sendPacketToServer(packet(KEY_EVENT, entityId, dimension, key.type, key.key));
	}
	
	public static void sendShowURLGui(int entityId, int dimension, String url, uf player) {
		PacketDispatcher.sendPacketToPlayer(packet(SHOW_URL, entityId, dimension, url), player);
	}
	
	public static void sendURL(int entityId, int dimension, String url) {
		PacketDispatcher.sendPacketToServer(packet(SET_URL, entityId, dimension, url));
	}
	
	/**
	 * Writes each value in order: a String with writeUTF (a two-byte length, then modified UTF-8)
	 * and anything else as a four-byte int. Only String and Integer may be passed, since any other
	 * type fails the Integer cast. Example: packet(1, 7, 0, 0, 104) gives 20 bytes.
	 */
	private static Packet250CustomPayload packet(Object... values) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			for (Object v : values) {
				if (v instanceof String) out.writeUTF((String)v);
				else out.writeInt((Integer)v);
			}
		}
		catch (IOException e) {
			// writeUTF throws when a string encodes to more than 65535 bytes, and the sender then
			// sees that as an unchecked exception.
			throw new IllegalStateException(e);
		}
		return new Packet250CustomPayload(CHANNEL, bytes.toByteArray());
	}
	
	@Override
	public void onPacketData(Packet250CustomPayload packet, Player player) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.data));
		try {
			// The three header ints are read in the order packet() wrote them, before any field
			// specific to the type.
			int type = in.readInt();
			int entityId = in.readInt();
			int dimension = in.readInt();
			// The URL string is read only for SHOW_URL, right after the header.
			if (type == SHOW_KEYBOARD) WebDisplay.proxy.showKeyboardGui(entityId, dimension);
			else if (type == SHOW_URL) WebDisplay.proxy.showURLGui(entityId, dimension, in.readUTF());
			else {
				// Key events and URLs are applied to the server's world for the given dimension.
				// An id that is missing or is not a screen drops the packet silently.
				Entity e = DimensionManager.getWorld(dimension).func_73045_a(entityId);
				if (!(e instanceof EntityWebScreen)) return;
				EntityWebScreen scr = (EntityWebScreen)e;
				// Both ints are read in the constructor call from left to right, so type comes
				// before key, as sendKeyEvent wrote them.
				if (type == KEY_EVENT) scr.addKey(new KeyEventData(in.readInt(), in.readInt()));
				else if (type == SET_URL) {
					// The URL gets a protocol, then blacklisted sites are refused.
					String url = WebDisplay.addProtocol(in.readUTF());
					if (WebDisplay.isSiteBlacklisted(url))
						WebDisplay.send((uf)player, a.m+"[WebDisplay] This site is blacklisted!");
					else scr.setURL(url);
				}
			}
		}
		catch (IOException e) {
			// A payload shorter than its type needs ends in an EOFException, which is logged, and
			// the packet is dropped.
			Log.info("Bad packet: " + e);
		}
	}
}
