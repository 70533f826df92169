// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(long seed) {
        this.overworld = new ServerLevel(seed);
    }

    /** The overworld. */
    public ServerLevel m_129783_() {
        return overworld;
    }
}
