// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class MinecraftServer {
    public record WorldOptions(long seed) {}

    public record WorldGenSettings(WorldOptions options) {}

    private final WorldGenSettings worldGenSettings;
    private final Map<ResourceKey<Level>, Climate.ParameterList<Holder<Biome>>> dimensions;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /** Each dimension comes with the biomes it may pick from. */
    public MinecraftServer(long seed, Map<ResourceKey<Level>, Climate.ParameterList<Holder<Biome>>> dimensions) {
        this.worldGenSettings = new WorldGenSettings(new WorldOptions(seed));
        this.dimensions = dimensions;
    }

    public WorldGenSettings getWorldGenSettings() {
        return worldGenSettings;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    /** Creates a level per dimension, each with a climate sampler over noise seeded from the world seed. */
    public void createLevels() {
        // Unlike Minecraft, which builds each dimension's climate sampler from its noise settings,
        // this stub seeds six Perlin noises per dimension from the world seed plus six per
        // dimension in map order, one noise cell per 2048 blocks.
        long seed = worldGenSettings.options().seed();
        for (var dimension : dimensions.entrySet()) {
            seed += 6; // six noises of their own for each dimension
            Climate.Sampler sampler = new Climate.Sampler(noise(seed), noise(seed + 1), noise(seed + 2), noise(seed + 3), noise(seed + 4), noise(seed + 5));
            NoiseBasedChunkGenerator generator = new NoiseBasedChunkGenerator(new MultiNoiseBiomeSource(dimension.getValue()));
            levels.put(dimension.getKey(), new ServerLevel(dimension.getKey(), generator, sampler));
        }
    }

    private static DensitySampler.Bound noise(long seed) {
        PerlinNoise noise = new PerlinNoise(RandomSource.create(seed));
        DensitySampler sampler = (context, x, y, z) -> (float) noise.get(x / 2048.0, y / 2048.0, z / 2048.0);
        return sampler.bind(SamplerContext.EMPTY_UNCACHED);
    }
}
