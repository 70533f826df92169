// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    /** The game's events, such as the server start. */
    public static final EventBus EVENT_BUS = new EventBus();
}
