package com.renrenex.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.renrenex.DimensionAwareBiomeSource;
import com.renrenex.MultiNoiseUtilHelper;
import com.renrenex.RenreNex;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class NoiseSelectorI {
	@ModifyReturnValue(method = "createResolver", at = @At("RETURN"))
	private BiomeResolver ntFilterNonOverworldBiomes(BiomeResolver original, Climate.Sampler sampler) {
		ResourceKey<Level> dimension = ((DimensionAwareBiomeSource) this).ntGetDimensionKey();

		boolean multiD = RenreNex.CONFIG.multidimensional_bands;

		// A null key, the overworld, or multidimensional_bands all keep the original resolver with
		// its painted climate.
		if (dimension == null || dimension.equals(Level.OVERWORLD) || multiD) {
			return original;
		}
		else {
			final MultiNoiseBiomeSource self = (MultiNoiseBiomeSource)(Object)this;

			// Other dimensions ignore the original resolver and resample every point through
			// MultiNoiseUtilHelper.VanillaSample.
			return (x, y, z) -> {
				Climate.TargetPoint point = MultiNoiseUtilHelper.VanillaSample(sampler, x, y, z);
				return self.getNoiseBiome(point);
			};
		}
	}
}
