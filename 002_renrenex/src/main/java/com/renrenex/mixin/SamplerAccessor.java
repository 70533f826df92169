/*
 * Mixin accessor onto Climate.Sampler that exposes its humidity, continentalness, erosion, depth
 * and weirdness density functions, read by casting a sampler to this interface.
 */
package com.renrenex.mixin;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Climate.Sampler.class)
public interface SamplerAccessor {
    @Accessor
    DensityFunction getHumidity();

    @Accessor
    DensityFunction getContinentalness();

    @Accessor
    DensityFunction getErosion();

    @Accessor
    DensityFunction getDepth();

    @Accessor
    DensityFunction getWeirdness();
}
