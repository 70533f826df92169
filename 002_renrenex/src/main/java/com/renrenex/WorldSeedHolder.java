package com.renrenex;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

// Returns the overworld seed of the running server, or a fixed fallback seed when no server is available
public class WorldSeedHolder {
    /**
     * Returns 1234 when no server is set, for example for samplers created before startup.
     */
    public static long getSeed() {
        MinecraftServer server = RenreNex.SERVER;
        if (server != null) {
            ServerLevel overworld = server.m_129783_();
            return overworld.m_7328_();
        }
        return 1234L;
    }
}
