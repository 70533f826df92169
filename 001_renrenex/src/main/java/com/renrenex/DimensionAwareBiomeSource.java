package com.renrenex;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Lets a biome source store and report the dimension it belongs to.
 */
public interface DimensionAwareBiomeSource {
    /**
     * Implementations are expected to hand back from the getter the key given here.
     */
    void ntSetDimensionKey(ResourceKey<Level> key);
    ResourceKey<Level> ntGetDimensionKey();
}
