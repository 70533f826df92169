// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

/** Posted on the game's bus once the server has started. */
public class ServerStartedEvent {
    private final MinecraftServer server;

    public ServerStartedEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
