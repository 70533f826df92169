/*
 * Gives mixin code access to the six climate bounds held by Climate.Sampler, and lets the
 * temperature and humidity bounds be replaced after construction, as WorldPainter does when it
 * swaps in its custom samplers.
 */
package com.renrenex.mixin;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Climate.Sampler.class)
public interface DataAccessor {
	@Accessor("temperature")
	DensitySampler.Bound getTemperature();

	@Mutable @Accessor("temperature")
	void setTemperature(DensitySampler.Bound b);

	@Accessor("humidity")
	DensitySampler.Bound getHumidity();

	@Mutable @Accessor("humidity")
	void setHumidity(DensitySampler.Bound b);

	@Accessor("continentalness")
	DensitySampler.Bound getContinentalness();

	@Accessor("erosion")
	DensitySampler.Bound getErosion();

	@Accessor("depth")
	DensitySampler.Bound getDepth();

	@Accessor("weirdness")
	DensitySampler.Bound getWeirdness();
}
