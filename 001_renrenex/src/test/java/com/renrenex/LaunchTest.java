package com.renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.DynamicTest.dynamicTest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrenex.Humidity.HumidityModeRegistry;
import com.renrenex.Painter.CustomTemperatureSampler;
import com.renrenex.Painter.PainterCore;
import com.renrenex.Temperature.TemperatureModeRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import stubs.fabric.Host;
import stubs.launch.Launch;

/**
 * The jobs of a Fabric run, each called inside the class loader that applies the mixins.
 */
class LaunchTest {

    @TestFactory
    Stream<DynamicTest> jobs() throws Exception {
        System.setProperty("fabric.configDir", Files.createTempDirectory("config").toString());
        ClassLoader loader = Host.launch();
        return Stream.of("start", "seed", "overworldClimate", "otherDimensions")
                .map(job -> dynamicTest(job, () -> Launch.call(loader, LaunchTest.class, job)));
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("natural-temperature.json");
    }

    /** Writes the config file, or deletes it for null, then starts the mod. */
    static void initialize(String config) throws Exception {
        Files.deleteIfExists(configFile());
        if (config != null) Files.writeString(configFile(), config);
        Host.initialize();
    }

    static ServerLevel level(MinecraftServer server, int index) {
        return StreamSupport.stream(server.getAllLevels().spliterator(), false).skip(index).findFirst().orElseThrow();
    }

    static DensitySampler.Bound rawTemperature(ServerLevel level) {
        return ((CustomTemperatureSampler) level.sampler().temperature().sampler()).getRawTemperature();
    }

    /** The temperature that the chunk resolver, the plain resolver and getNoiseBiome each took at (0, 64, z). */
    static float[] temperatures(ServerLevel level, int z) {
        List<Map.Entry<Climate.TargetPoint, Biome>> lookups = Host.lookups(level, z >> 2);
        return new float[]{lookups.get(0).getKey().temperature(), lookups.get(1).getKey().temperature(), lookups.get(2).getKey().temperature()};
    }

    static void start() throws Exception {
        initialize(null);
        for (String id : new String[]{"default", "simplified", "linear", "circular", "banded", "circular6", "square6"}) {
            assertNotNull(TemperatureModeRegistry.get(id), id);
            assertNotNull(HumidityModeRegistry.get(id), id);
        }
        JsonObject written = JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
        assertEquals(50000.0, written.get("equatorial_distance").getAsDouble());

        initialize("{\"generation_mode\": 4}");
        assertEquals(4, RenreNex.CONFIG.generation_mode);
        written = JsonParser.parseString(Files.readString(configFile())).getAsJsonObject();
        assertEquals(4, written.get("generation_mode").getAsInt());
        assertTrue(written.has("humidity_bands_width"));

        initialize("");
        assertEquals(0, RenreNex.CONFIG.generation_mode);
        assertEquals(50000.0, RenreNex.CONFIG.equatorial_distance);

        // A typo falls back to the defaults and leaves the file as it is.
        initialize("{\"generation_mode\": 2,");
        assertEquals(0, RenreNex.CONFIG.generation_mode);
        assertEquals("{\"generation_mode\": 2,", Files.readString(configFile()));
    }

    static void seed() throws Exception {
        initialize("{\"generation_mode\": 2}");
        WorldSeedHolder.reset();
        assertEquals(2664847357789348693L, WorldSeedHolder.getSeed());
        ServerLevel overworld = level(Host.startServer(77), 0);
        assertEquals(77, WorldSeedHolder.getSeed());
        // The painted sampler's band noise was seeded with the server's seed, not the fallback.
        float painted = overworld.sampler().temperature().sampleValue(1000, 64, 30000);
        DensitySampler.Bound raw = rawTemperature(overworld);
        assertEquals(PainterCore.calculateTemperature(raw, new NoiseBiomeBandsGenerator(77), 1000, 64, 30000), painted);
        assertNotEquals(PainterCore.calculateTemperature(raw, new NoiseBiomeBandsGenerator(2664847357789348693L), 1000, 64, 30000), painted);
    }

    static void overworldClimate() throws Exception {
        // Linear mode gives 0.5 at a quarter of the way from the equator to spawn's latitude, half of
        // which stays with influence 50; the default mode would give 0.8.
        initialize("{\"generation_mode\": 2, \"natural_temperature_influence\": 50.0}");
        ServerLevel overworld = level(Host.startServer(5), 0);
        float raw = rawTemperature(overworld).sampleValue(0, 64, 25000);
        for (float taken : temperatures(overworld, 25000)) {
            assertEquals(0.5 * 0.5 + 0.5 * raw, taken, 0.01);
        }
    }

    static void otherDimensions() throws Exception {
        initialize(null);
        // The first lookups come before any mob spawns in the nether.
        ServerLevel nether = level(Host.startServer(5), 1);
        float raw = rawTemperature(nether).sampleValue(0, 64, 25000);
        float[] taken = temperatures(nether, 25000);
        assertEquals(raw, taken[0]);
        assertEquals(raw, taken[1]);
        assertEquals(0.8f, taken[2], 1e-6);  // getNoiseBiome is left painted without TerraBlender

        initialize("{\"multidimensional_bands\": true}");
        nether = level(Host.startServer(5), 1);
        for (float painted : temperatures(nether, 25000)) {
            assertEquals(0.8f, painted, 1e-6);
        }
    }
}
