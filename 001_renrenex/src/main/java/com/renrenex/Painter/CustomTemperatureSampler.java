/*
 * Produces a temperature value for each block position. It blends the raw temperature noise with
 * the temperature that PainterCore derives from that noise and the band noise generator, using a
 * weight fixed when the sampler is built.
 */
package com.renrenex.Painter;

import com.renrenex.NoiseBiomeBandsGenerator;

import net.minecraft.world.level.levelgen.densityfunction.DensityBuffer;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.DensityVolume;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

public class CustomTemperatureSampler implements DensitySampler {
    private final Bound rawTemperature;
    private final NoiseBiomeBandsGenerator noiseGenerator;
    private final float influence;

    public CustomTemperatureSampler(Bound rawTemperature, NoiseBiomeBandsGenerator noiseGenerator, float influence) {
        this.rawTemperature = rawTemperature; this.noiseGenerator = noiseGenerator; this.influence = influence;
    }

    public Bound getRawTemperature() { return this.rawTemperature; }

    @Override
    public float sampleValue(SamplerContext context, int x, int y, int z) {
        float raw = this.rawTemperature.sampleValue(x, y, z);
        float processed = PainterCore.calculateTemperature(this.rawTemperature, this.noiseGenerator, x, y, z);
        // Influence is not clamped, so a value above 1 or below 0 pushes the result past both
        // inputs instead of mixing them. At 0.5 the result is the plain average.
        return this.influence * processed + (1f - this.influence) * raw;
    }

    @Override
    public void sampleVolume(SamplerContext context, DensityBuffer outputBuffer, DensityVolume volume) {
        DensitySampler.sampleVolumeNaive(context, outputBuffer, volume, this);
    }
}
