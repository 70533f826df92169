/*
 * Caches the world-generation seed in WorldSeedHolder at the start of createLevels, so a later
 * read through WorldSeedHolder.getSeed, such as the one in WorldPainter, sees this world's seed.
 */
package com.renrenex.mixin;

import com.renrenex.WorldSeedHolder;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class SeedScanner {
	@Inject(method = "createLevels", at = @At("HEAD"))
	private void onCreateLevels(CallbackInfo ci) {
		MinecraftServer self = (MinecraftServer)(Object) this;

		long seed = self.getWorldGenSettings().options().seed();

		// cache seed
		WorldSeedHolder.cacheSeed(seed);
	}
}
