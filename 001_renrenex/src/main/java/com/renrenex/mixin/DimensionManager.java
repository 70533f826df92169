package com.renrenex.mixin;

import com.renrenex.DimensionAwareBiomeSource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MultiNoiseBiomeSource.class)
public abstract class DimensionManager implements DimensionAwareBiomeSource {
	/**
	 * Null until a level using this source is created or spawnOriginalMobs runs for it, and
	 * readers treat null like the overworld.
	 */
	private ResourceKey<Level> ntDimensionKey;

	@Override
	public void ntSetDimensionKey(ResourceKey<Level> dimensionKey) {
		this.ntDimensionKey = dimensionKey;
	}

	@Override
	public ResourceKey<Level> ntGetDimensionKey() {
		return this.ntDimensionKey;
	}
}
