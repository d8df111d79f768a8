package unnamed;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/** Host stand-in: a player (obfuscated name); bn is the inventory, ah() tells if it sneaks. */
public abstract class uf extends of implements Player {
	public final InventoryPlayer bn = new InventoryPlayer();
	public boolean sneaking;
	/** The chat lines this player was sent, for the host to show. */
	public final List<String> chat = new ArrayList<String>();
	private final String name;

	public uf(World world, String name) {
		super(world);
		this.name = name;
	}

	public boolean ah() {
		return sneaking;
	}

	public String func_70005_c_() { // getCommandSenderName
		return name;
	}

	public void func_145747_a(ChatComponentText message) { // addChatMessage
		chat.add(message.func_150260_c());
	}
}
