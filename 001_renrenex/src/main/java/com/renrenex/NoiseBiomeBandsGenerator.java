package com.renrenex;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class NoiseBiomeBandsGenerator {

    /**
     * Equals 1/128. At scale 1, one noise unit spans 128 blocks.
     */
    private static final double FREQUENCY = Math.pow( 2.0 ,-7);
    private final PerlinNoise noise;

    public NoiseBiomeBandsGenerator(long seed) {
        RandomSource random = RandomSource.create(seed);
        // The same seed always yields the same noise, so bands repeat across runs.
        this.noise = new PerlinNoise( random);
    }

    // Samples the noise on the horizontal plane at y = 0, scaled by the given factor
    public double getNoise(double x, double z, double scale) {
        double noise_x = x*scale*FREQUENCY;
        double noise_z = z*scale*FREQUENCY;
        return noise.get( noise_x, 0.0, noise_z);
    }
}
