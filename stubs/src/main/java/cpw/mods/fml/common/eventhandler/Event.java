package cpw.mods.fml.common.eventhandler;

/** Host stand-in: an event on an EventBus. */
public class Event {
}
