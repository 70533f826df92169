// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.levelgen.densityfunction;

/** What a density sampler may cache between calls; the stand-in caches nothing. */
public final class SamplerContext {
    public static final SamplerContext EMPTY_UNCACHED = new SamplerContext();

    private SamplerContext() {}
}
