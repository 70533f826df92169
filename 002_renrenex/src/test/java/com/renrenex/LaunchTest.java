/*
 * Starts the Forge host once, then runs three jobs as dynamic tests, each invoked by name inside
 * the mixin-applying class loader. The jobs share that loader's static state, so their order
 * matters: startAndConfig loads the mod first, and seed reads the seed before any server starts.
 */
package com.renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.DynamicTest.dynamicTest;

import com.renrenex.mixin.SamplerAccessor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import stubs.forge.Host;
import stubs.launch.Launch;

/**
 * The jobs of a Forge run, in order, each called inside the class loader that applies the mixins.
 */
class LaunchTest {

    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        // Each run gets a fresh temporary folder, so the config files the jobs write land there.
        System.setProperty("forge.configDir", Files.createTempDirectory("config").toString());
        ClassLoader loader = Host.launch();
        return Stream.of("startAndConfig", "seed", "climate")
                .map(job -> dynamicTest(job, () -> Launch.call(loader, LaunchTest.class, job)));
    }

    /** Writes the equatorial distance into the config file and has the host load it. */
    static void configure(String equatorialDistance) throws Exception {
        Files.writeString(Path.of(System.getProperty("forge.configDir"), "renrenex-common.toml"), "equatorial_distance = " + equatorialDistance + "\n");
        Host.loadConfigs();
    }

    static void startAndConfig() throws Exception {
        Files.writeString(Path.of(System.getProperty("forge.configDir"), "renrenex-common.toml"), "equatorial_distance = 1000\n");
        Host.loadMods();
        assertEquals(1000, Config.equatorial_distance);
        configure("2000");
        assertEquals(2000, Config.equatorial_distance);
        // A value of -5 leaves Config at 50000, not at -5 or the previous 2000.
        configure("-5");
        assertEquals(50000, Config.equatorial_distance);
    }

    static void seed() throws Exception {
        assertEquals(1234L, WorldSeedHolder.getSeed());
        Host.startServer(99);
        assertEquals(99L, WorldSeedHolder.getSeed());
    }

    static void climate() throws Exception {
        configure("1000");
        Climate.Sampler sampler = Host.startServer(3).m_129783_().sampler();
        // The bands wave by at most 30 blocks at x = 0. Quart z = block z / 4.
        assertEquals(1.0, sampler.sample(0, 16, 250).temperature(), 0.05);   // equator
        assertEquals(0.0, sampler.sample(0, 16, 0).temperature(), 0.05);     // spawn's latitude
        assertEquals(-1.0, sampler.sample(0, 16, -250).temperature(), 0.05); // north pole
        assertEquals(-1.0, sampler.sample(0, 16, 750).temperature(), 0.05);  // south pole
        // Quarts -500 and 1000 are blocks -2000 and 4000, where both values must be exactly -1.
        for (int z : new int[]{-500, 1000}) {
            assertEquals(-1.0f, sampler.sample(0, 16, z).temperature());
            assertEquals(-1.0f, sampler.sample(0, 16, z).humidity());
        }
        // The cast through Object is needed because Climate.Sampler does not implement
        // SamplerAccessor in source; the mixin adds it at load.
        DensityFunction humidity = ((SamplerAccessor) (Object) sampler).getHumidity();
        assertEquals((float) humidity.m_207386_(new DensityFunction.SinglePointContext(0, 64, 1000)), sampler.sample(0, 16, 250).humidity());

        // The same sampler, built under distance 1000, now answers from the reloaded value, so the
        // config is read at sampling time.
        configure("0");
        assertEquals(-1.0f, sampler.sample(0, 16, 250).temperature());
        assertEquals(-1.0f, sampler.sample(0, 16, 250).humidity());
    }
}
