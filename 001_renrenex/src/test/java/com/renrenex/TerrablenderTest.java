/*
 * Launches the mod on the Fabric host with TerraBlender and the placeholder mod counted as loaded,
 * then checks nether and overworld temperatures at block z 25000 on a seed-5 server.
 */
package com.renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

import stubs.fabric.Host;
import stubs.launch.Launch;

/**
 * With TerraBlender loaded, the nether's getNoiseBiome answers from the vanilla climate too; with the
 * placeholder mod loaded, the resolvers are left painted.
 */
class TerrablenderTest {

    @Test
    void netherGetNoiseBiomeIsVanilla() throws Throwable {
        System.setProperty("fabric.configDir", Files.createTempDirectory("config").toString());
        // Launch.call runs the static method named terrablender inside the class loader that
        // Host.launch returns, so that method must stay static and keep its name.
        Launch.call(Host.launch("terrablender", "ntplaceholder"), TerrablenderTest.class, "terrablender");
    }

    static void terrablender() throws Exception {
        LaunchTest.initialize(null);
        MinecraftServer server = Host.startServer(5);
        ServerLevel nether = LaunchTest.level(server, 1);
        float[] taken = LaunchTest.temperatures(nether, 25000);
        assertEquals(LaunchTest.rawTemperature(nether).sampleValue(0, 64, 25000), taken[2]);
        assertEquals(0.8f, taken[1], 1e-6);
        assertEquals(0.8f, LaunchTest.temperatures(LaunchTest.level(server, 0), 25000)[2], 1e-6);
    }
}
