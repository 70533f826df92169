/*
 * Produces a humidity value for each block position. It blends the raw humidity noise with the
 * humidity that PainterCore computes from the raw temperature noise, the raw humidity noise and
 * the band noise generator. The blend weight is fixed when the sampler is built.
 */
package com.renrenex.Painter;

import com.renrenex.NoiseBiomeBandsGenerator;

import net.minecraft.world.level.levelgen.densityfunction.DensityBuffer;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.DensityVolume;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

public class CustomHumiditySampler implements DensitySampler {
    private final Bound rawTemperature, rawHumidity;
    private final NoiseBiomeBandsGenerator noiseGenerator;
    private final float influence;

    public CustomHumiditySampler(Bound rawTemperature, Bound rawHumidity, NoiseBiomeBandsGenerator noiseGenerator, float influence) {
        this.rawTemperature = rawTemperature; this.rawHumidity = rawHumidity;
        this.noiseGenerator = noiseGenerator; this.influence = influence;
    }

    public Bound getRawHumidity() { return this.rawHumidity; }

    @Override
    public float sampleValue(SamplerContext context, int x, int y, int z) {
        float raw = this.rawHumidity.sampleValue(x, y, z);
        float processed = PainterCore.calculateHumidity(
                this.rawTemperature, this.rawHumidity, this.noiseGenerator, x, y, z);

        // Mixes the two values linearly by influence. With influence 0.25, processed 0.8 and raw
        // 0.4 the result is 0.2 + 0.3 = 0.5. Influence 1 returns only the processed value and 0
        // returns only the raw one.
        return this.influence * processed + (1f - this.influence) * raw;
    }

    @Override
    public void sampleVolume(SamplerContext context, DensityBuffer outputBuffer, DensityVolume volume) {
        DensitySampler.sampleVolumeNaive(context, outputBuffer, volume, this);
    }
}
