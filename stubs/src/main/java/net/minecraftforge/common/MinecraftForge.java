package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

/** Host stand-in: the event bus of world events. */
public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
