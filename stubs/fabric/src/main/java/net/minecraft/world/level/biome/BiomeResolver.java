// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

/** Takes quart coordinates. */
public interface BiomeResolver {
    Holder<Biome> getNoiseBiome(int x, int y, int z);
}
