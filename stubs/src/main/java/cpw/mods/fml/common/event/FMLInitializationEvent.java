package cpw.mods.fml.common.event;

/** Host stand-in: the second loading event. */
public class FMLInitializationEvent {
}
