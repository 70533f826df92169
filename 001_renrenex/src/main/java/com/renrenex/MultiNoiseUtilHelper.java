/*
 * Builds a climate target point at a quart position from the six noises of a Climate.Sampler. When
 * the sampler's temperature or humidity bound wraps one of the custom samplers, it uses that
 * sampler's raw noise instead, so the result reflects the unaltered noise.
 */
package com.renrenex;

import com.renrenex.Painter.CustomHumiditySampler;
import com.renrenex.Painter.CustomTemperatureSampler;

import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;

public class MultiNoiseUtilHelper {

    public static Climate.TargetPoint VanillaSample(Climate.Sampler sampler, int x, int y, int z) {
        // QuartPos.toBlock multiplies by 4, so quart x = 3 samples block x = 12.
        int blockX = QuartPos.toBlock(x);
        int blockY = QuartPos.toBlock(y);
        int blockZ = QuartPos.toBlock(z);

        DensitySampler.Bound origTemp = sampler.temperature();
        DensitySampler.Bound origHum = sampler.humidity();

        // Prefer raw temperature if we're overridden
        DensitySampler.Bound temperatureNoise = (origTemp.sampler() instanceof CustomTemperatureSampler c)
                ? c.getRawTemperature()
                : origTemp;
        DensitySampler.Bound humidityNoise = (origHum.sampler() instanceof CustomHumiditySampler c)
                ? c.getRawHumidity()
                : origHum;

        var temp = temperatureNoise.sampleValue(blockX, blockY, blockZ);
        var hum=  humidityNoise.sampleValue(blockX, blockY, blockZ);
        var cont= sampler.continentalness().sampleValue(blockX, blockY, blockZ);
        var eros= sampler.erosion().sampleValue(blockX, blockY, blockZ);
        var depth= sampler.depth().sampleValue(blockX, blockY, blockZ);
        var weird=sampler.weirdness().sampleValue(blockX, blockY, blockZ);
        // The arguments follow the order Climate.target expects: temperature, humidity,
        // continentalness, erosion, depth, weirdness.
        return Climate.target(temp, hum, cont, eros, depth, weird);
    }
}
