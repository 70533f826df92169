// Stand-in for the Fabric launcher and a dedicated Minecraft server (no registry serves them): it does the
// host's part for part 001 and prints the climate and biomes that the levels' biome sources give.
package stubs.fabric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import stubs.launch.Launch;

public class Host {
    /** The climate point of the latest biome lookup. */
    private static Climate.TargetPoint last;

    /** Arguments: seed, first z, last z, z step, then the ids of other mods to count as loaded. */
    public static void main(String[] args) throws Throwable {
        ClassLoader loader = launch(Arrays.copyOfRange(args, 4, args.length));
        long[] numbers = Arrays.stream(args, 0, 4).mapToLong(Long::parseLong).toArray();
        Launch.call(loader, Host.class, "run", (Object) numbers);
    }

    /** Marks the mod of fabric.mod.json and the given ids loaded and applies the mod's mixin configs. */
    public static ClassLoader launch(String... otherMods) throws IOException {
        JsonObject mod = modJson();
        List<String> mods = new ArrayList<>(List.of(otherMods));
        mods.add(mod.get("id").getAsString());
        System.setProperty("fabric.mods", String.join(",", mods));
        List<String> configs = new ArrayList<>();
        mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
        return Launch.start(configs);
    }

    private static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream("fabric.mod.json"))) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Runs inside the class loader that launch returns. */
    public static void run(long[] args) throws Exception {
        initialize();
        MinecraftServer server = startServer(args[0]);
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println(level.dimension().location() + " at x = 0, y = 64 (temperature, humidity, biome)");
            System.out.printf("%8s  %-28s %-28s %s%n", "z", "createResolverForChunk", "createResolver", "getNoiseBiome");
            for (long z = args[1]; z <= args[2]; z += args[3]) {
                StringBuilder row = new StringBuilder(String.format("%8d", z));
                for (Map.Entry<Climate.TargetPoint, Biome> lookup : lookups(level, (int) z >> 2)) {
                    Climate.TargetPoint point = lookup.getKey();
                    row.append(String.format("  %6.3f %6.3f %-14s", point.temperature(), point.humidity(), lookup.getValue().name()));
                }
                System.out.println(row);
            }
        }
    }

    /** Calls each main entrypoint that fabric.mod.json names. */
    public static void initialize() throws Exception {
        for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    /** Creates the levels and tells the listeners that the server has started. */
    public static MinecraftServer startServer(long seed) {
        Map<ResourceKey<Level>, Climate.ParameterList<Holder<Biome>>> dimensions = new LinkedHashMap<>();
        dimensions.put(Level.OVERWORLD, biomes("snowy_plains -1 -0.45 -1 1", "taiga -0.45 -0.15 -1 1", "plains -0.15 0.2 -1 0.1",
                "forest -0.15 0.2 0.1 1", "desert 0.2 1 -1 -0.7", "savanna 0.2 1 -0.7 0.3", "jungle 0.2 1 0.3 1"));
        dimensions.put(Level.NETHER, biomes("nether_wastes 0 0 0 0", "soul_sand_valley 0 0 -0.5 -0.5", "crimson_forest 0.4 0.4 0 0",
                "warped_forest 0 0 0.5 0.5", "basalt_deltas -0.5 -0.5 0 0"));
        MinecraftServer server = new MinecraftServer(seed, dimensions);
        server.createLevels();
        ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(listener -> listener.onServerStarted(server));
        return server;
    }

    /** Each entry: name, lowest and highest temperature, lowest and highest humidity. */
    private static Climate.ParameterList<Holder<Biome>> biomes(String... entries) {
        List<Map.Entry<Climate.ParameterPoint, Holder<Biome>>> values = new ArrayList<>();
        for (String entry : entries) {
            String[] f = entry.split(" ");
            values.add(Map.entry(new Climate.ParameterPoint(Float.parseFloat(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3]),
                    Float.parseFloat(f[4])), new Holder<>(new Biome(f[0]))));
        }
        return new Climate.ParameterList<>(values) {
            @Override
            public Holder<Biome> findValue(Climate.TargetPoint point) {
                last = point;
                return super.findValue(point);
            }
        };
    }

    /**
     * The climate point each took and the biome each gave for the quart column at x = 0: the chunk
     * resolver, the plain resolver and getNoiseBiome. Then, as a new chunk's generation does after its
     * biomes, the chunk's first mobs are spawned.
     */
    public static List<Map.Entry<Climate.TargetPoint, Biome>> lookups(ServerLevel level, int quartZ) {
        NoiseBasedChunkGenerator generator = (NoiseBasedChunkGenerator) level.getChunkSource().getGenerator();
        MultiNoiseBiomeSource source = (MultiNoiseBiomeSource) generator.getBiomeSource();
        Climate.Sampler sampler = level.sampler();
        Biome chunk = source.createResolverForChunk(sampler, 0, 16, quartZ, 4, 4, 4).getNoiseBiome(0, 16, quartZ).value();
        Climate.TargetPoint chunkPoint = last;
        Biome resolver = source.createResolver(sampler).getNoiseBiome(0, 16, quartZ).value();
        Climate.TargetPoint resolverPoint = last;
        Biome noiseBiome = source.getNoiseBiome(0, 16, quartZ, sampler).value();
        generator.spawnOriginalMobs(new WorldGenRegion(level));
        return List.of(Map.entry(chunkPoint, chunk), Map.entry(resolverPoint, resolver), Map.entry(last, noiseBiome));
    }
}
