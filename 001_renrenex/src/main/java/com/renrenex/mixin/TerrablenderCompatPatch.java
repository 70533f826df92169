/*
 * Replaces the result of getNoiseBiome(x, y, z, sampler) outside the overworld unless
 * multidimensional_bands is set. In that case it answers from TerraBlender's positional
 * parameter-list lookup, using a vanilla-sampled climate point. With the overworld, a null key or
 * bands enabled, the callback leaves the result alone and the original method runs.
 */
package com.renrenex.mixin;

import com.renrenex.DimensionAwareBiomeSource;
import com.renrenex.MultiNoiseUtilHelper;
import com.renrenex.RenreNex;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import terrablender.worldgen.IExtendedParameterList;

@Mixin(value = MultiNoiseBiomeSource.class, priority = 10)
public abstract class TerrablenderCompatPatch {

	@Shadow
	public abstract Climate.ParameterList<Holder<Biome>> parameters();

	@Inject(method = "getNoiseBiome(IIILnet/minecraft/world/level/biome/Climate$Sampler;)Lnet/minecraft/core/Holder;",
			at = @At("HEAD"), cancellable = true)
	private void ntGetNoiseBiome(int x, int y, int z, Climate.Sampler sampler, CallbackInfoReturnable<Holder<Biome>> cir) {
		ResourceKey<Level> dimension = ((DimensionAwareBiomeSource) this).ntGetDimensionKey();

		boolean multiD = RenreNex.CONFIG.multidimensional_bands;

		// The point is sampled before the dimension check, so it is computed even when the result
		// is not replaced.
		Climate.TargetPoint point = MultiNoiseUtilHelper.VanillaSample(sampler, x, y, z);

		// Check if the dimension is not the Overworld and use vanilla sampling
		if (dimension != null && !dimension.equals(Level.OVERWORLD) && !multiD) {
			// Setting the return value cancels the method at HEAD. The cast requires parameters()
			// to implement TerraBlender's IExtendedParameterList, whose findValuePositional takes
			// the coordinates as well as the point.
			cir.setReturnValue(((IExtendedParameterList<Holder<Biome>>) parameters()).findValuePositional(point, x, y, z));
		}
	}
}
