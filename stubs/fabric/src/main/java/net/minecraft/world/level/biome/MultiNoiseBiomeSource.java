// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.world.level.levelgen.densityfunction.DensityBuffer;
import net.minecraft.world.level.levelgen.densityfunction.DensityVolume;

/** Picks each biome by the climate the sampler gives; all coordinates are quarts. */
public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> parameters;

    public MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    public Climate.ParameterList<Holder<Biome>> parameters() {
        return parameters;
    }

    public Holder<Biome> getNoiseBiome(Climate.TargetPoint point) {
        return parameters.findValue(point);
    }

    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return getNoiseBiome(sampler.sample(x, y, z));
    }

    public BiomeResolver createResolver(Climate.Sampler sampler) {
        return (x, y, z) -> getNoiseBiome(sampler.sample(x, y, z));
    }

    /** Samples temperature and humidity for the whole box at once; the resolver answers inside it. */
    public BiomeResolver createResolverForChunk(Climate.Sampler sampler, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        DensityVolume volume = new DensityVolume(x, y, z, sizeX, sizeY, sizeZ);
        DensityBuffer temperature = new DensityBuffer(sizeX * sizeY * sizeZ);
        DensityBuffer humidity = new DensityBuffer(sizeX * sizeY * sizeZ);
        sampler.temperature().sampleVolume(temperature, volume);
        sampler.humidity().sampleVolume(humidity, volume);
        return (qx, qy, qz) -> {
            int index = volume.index(qx, qy, qz);
            int i = QuartPos.toBlock(qx), j = QuartPos.toBlock(qy), k = QuartPos.toBlock(qz);
            return getNoiseBiome(Climate.target(temperature.get(index), humidity.get(index), sampler.continentalness().sampleValue(i, j, k),
                    sampler.erosion().sampleValue(i, j, k), sampler.depth().sampleValue(i, j, k), sampler.weirdness().sampleValue(i, j, k)));
        };
    }
}
