// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class ServerLevel {
    private final long seed;

    public ServerLevel(long seed) {
        this.seed = seed;
    }

    /** The level's seed. */
    public long m_7328_() {
        return seed;
    }

    /** A climate sampler over noise seeded from the level's seed. */
    public Climate.Sampler sampler() {
        return new Climate.Sampler(noise(seed + 1), noise(seed + 2), noise(seed + 3), noise(seed + 4), noise(seed + 5), noise(seed + 6));
    }

    private static DensityFunction noise(long seed) {
        PerlinNoise noise = PerlinNoise.m_230529_(RandomSource.m_216335_(seed), List.of(-2, -1, 0));
        return context -> noise.m_75408_(context.blockX() / 2048.0, context.blockY() / 2048.0, context.blockZ() / 2048.0);
    }
}
