package com.renrenex;

/**
 * The seed is static, so one value is shared by everything in the process until reset or recached.
 */
public class WorldSeedHolder {
    private static final long FALLBACK_SEED = 2664847357789348693L; // il seed di default se non ancora cache
    private static Long cachedSeed = null;

    /**
     * Cache the seed environment once available.
     */
    public static void cacheSeed(long seed) {
        cachedSeed = seed;
        RenreNex.LOGGER.info("[RenreNex] Seed cached: {}", seed);
    }

    /**
     * Reset cache.
     */
    public static void reset() {
        cachedSeed = null;
    }

    /**
     * Get the seed (fallback if not found).
     */
    public static long getSeed() {
        // Never fails. It falls back to the fixed seed before caching or after reset.
        return (cachedSeed != null) ? cachedSeed : FALLBACK_SEED;
    }
}
