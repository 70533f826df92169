package com.renrenex.mixin;

import com.renrenex.DimensionAwareBiomeSource;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class LevelContextGiver {
	/**
	 * Gives the biome source its dimension as soon as the level exists, before any of its chunks
	 * resolve biomes.
	 */
	@Inject(method = "<init>", at = @At("RETURN"))
	private void onCreateLevel(CallbackInfo ci) {
		ServerLevel self = (ServerLevel)(Object)this;
		if (self.getChunkSource().getGenerator().getBiomeSource() instanceof DimensionAwareBiomeSource accessor) {
			accessor.ntSetDimensionKey(self.dimension());
		}
	}
}
