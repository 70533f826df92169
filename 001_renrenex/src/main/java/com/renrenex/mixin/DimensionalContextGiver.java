package com.renrenex.mixin;

import com.renrenex.DimensionAwareBiomeSource;

import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NoiseBasedChunkGenerator.class)
public abstract class DimensionalContextGiver {
	@Inject(method = "spawnOriginalMobs", at = @At("HEAD"))
	private void onPopulateEntities(WorldGenRegion region, CallbackInfo ci) {
		// Cast through Object because this mixin class is not a ChunkGenerator at compile time.
		ChunkGenerator self = (ChunkGenerator)(Object)this;
		BiomeSource biomeSource = self.getBiomeSource();
		// The key is written when the level is created and again when mobs are spawned, so a source
		// shared by several dimensions keeps whichever one populated last.
		if (biomeSource instanceof DimensionAwareBiomeSource accessor) {
			accessor.ntSetDimensionKey(region.getLevel().dimension());
		}
	}
}
