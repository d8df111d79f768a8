package cpw.mods.fml.common.network;

/** Host stand-in: a player that packets are sent to or come from. */
public interface Player {
}
