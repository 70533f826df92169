// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.levelgen.synth;

import de.articdive.jnoise.generators.noisegen.perlin.PerlinNoiseGenerator;
import net.minecraft.util.RandomSource;

/** Perlin noise seeded from the random source, one unit a noise cell. */
public class PerlinNoise {
    private final PerlinNoiseGenerator generator;

    public PerlinNoise(RandomSource random) {
        this.generator = PerlinNoiseGenerator.newBuilder().setSeed(random.nextLong()).build();
    }

    public double get(double x, double y, double z) {
        return generator.evaluateNoise(x, y, z);
    }
}
