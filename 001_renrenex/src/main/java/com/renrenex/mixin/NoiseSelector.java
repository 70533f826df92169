/*
 * Makes multi-noise biome lookup fall back to vanilla climate sampling outside the overworld,
 * unless the multidimensional_bands config is on. The dimension comes from the
 * DimensionAwareBiomeSource key, and a null key counts as the overworld. The resolver returned by
 * createResolver is swapped for one that samples through MultiNoiseUtilHelper.VanillaSample. After
 * createResolverForChunk, its local temperature and humidity buffers are overwritten with values
 * from the raw, unwrapped samplers.
 */
package com.renrenex.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.renrenex.DimensionAwareBiomeSource;
import com.renrenex.MultiNoiseUtilHelper;
import com.renrenex.RenreNex;
import com.renrenex.Painter.CustomHumiditySampler;
import com.renrenex.Painter.CustomTemperatureSampler;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.levelgen.densityfunction.DensityBuffer;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.DensityVolume;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class NoiseSelector {
	@ModifyReturnValue(method = "createResolver", at = @At("RETURN"))
	private BiomeResolver ntFilterNonOverworldBiomes(BiomeResolver original, Climate.Sampler sampler) {
		ResourceKey<Level> dimension = ((DimensionAwareBiomeSource) this).ntGetDimensionKey();

		boolean multiD = RenreNex.CONFIG.multidimensional_bands;

		// For example, a nether key with multidimensional_bands false skips this branch and
		// reaches the wrapping resolver below.
		if (dimension == null || dimension.equals(Level.OVERWORLD) || multiD) {
			return original;
		}
		else {
			final MultiNoiseBiomeSource self = (MultiNoiseBiomeSource)(Object)this;

			// Captures sampler and self, so each lookup samples the climate point at x, y, z with
			// VanillaSample and resolves it through getNoiseBiome.
			return (x, y, z) -> {
				Climate.TargetPoint point = MultiNoiseUtilHelper.VanillaSample(sampler, x, y, z);
				return self.getNoiseBiome(point);
			};
		}
	}

	/**
	 * Runs at RETURN and takes the method's DensityVolume and its first two DensityBuffer locals
	 * by ordinal. Ordinal 0 must be temperature and ordinal 1 humidity, so reordering those locals
	 * in the target would swap what gets written.
	 */
	@Inject(method = "createResolverForChunk", at = @At("RETURN"))
	private void ntRestoreVanillaForNonOverworld(Climate.Sampler sampler,
			int x, int y, int z, int sizeX, int sizeY, int sizeZ,
			CallbackInfoReturnable<BiomeResolver> cir, @Local DensityVolume volume,
			@Local(ordinal = 0) DensityBuffer temperature,
			@Local(ordinal = 1) DensityBuffer humidity) {

		ResourceKey<Level> dimension = ((DimensionAwareBiomeSource) this).ntGetDimensionKey();
		boolean multiD = RenreNex.CONFIG.multidimensional_bands;

		// Compute useVanilla first; skip all further work if false
		boolean useVanilla = dimension != null && !dimension.equals(Level.OVERWORLD) && !multiD;
		if (!useVanilla) return;

		// Retrieve bounds directly from the sampler
		DensitySampler.Bound temperatureBound = sampler.temperature();
		DensitySampler.Bound humidityBound = sampler.humidity();

		// Unwrap raw samplers if they are custom painters
		DensitySampler.Bound rawTemperature = temperatureBound.sampler() instanceof CustomTemperatureSampler ct ? ct.getRawTemperature() : temperatureBound;
		// A custom painter exposes the vanilla bound it wraps, and any other bound is used as it
		// stands, so the buffers always get unbanded values.
		DensitySampler.Bound rawHumidity = humidityBound.sampler() instanceof CustomHumiditySampler ch ? ch.getRawHumidity() : humidityBound;

		// Populate the DensityBuffers using the volume traversal
		int index = 0;
		// Fills z outermost, then x, then y innermost, matching the index layout the buffers are
		// read with.
		for (int iz = 0; iz < volume.sizeZ(); iz++) {
			int blockZ = volume.blockZ(iz);
			for (int ix = 0; ix < volume.sizeX(); ix++) {
				int blockX = volume.blockX(ix);
				for (int iy = 0; iy < volume.sizeY(); iy++) {
					int blockY = volume.blockY(iy);
					// index runs from 0 to sizeX*sizeY*sizeZ-1. For example, a 4x2x4 volume fills
					// 32 entries, and the two y samples of each column sit next to each other.
					temperature.set(index, rawTemperature.sampleValue(blockX, blockY, blockZ));
					humidity.set(index, rawHumidity.sampleValue(blockX, blockY, blockZ));
					index++;
				}
			}
		}
	}
}
