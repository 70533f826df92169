// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.levelgen.densityfunction;

/** A climate or terrain value at each block position. */
public interface DensitySampler {
    float sampleValue(SamplerContext context, int x, int y, int z);

    default void sampleVolume(SamplerContext context, DensityBuffer outputBuffer, DensityVolume volume) {
        sampleVolumeNaive(context, outputBuffer, volume, this);
    }

    /** Fills the buffer one cell at a time, in the order DensityVolume.index gives. */
    static void sampleVolumeNaive(SamplerContext context, DensityBuffer outputBuffer, DensityVolume volume, DensitySampler sampler) {
        int index = 0;
        for (int iz = 0; iz < volume.sizeZ(); iz++) {
            for (int ix = 0; ix < volume.sizeX(); ix++) {
                for (int iy = 0; iy < volume.sizeY(); iy++) {
                    outputBuffer.set(index++, sampler.sampleValue(context, volume.blockX(ix), volume.blockY(iy), volume.blockZ(iz)));
                }
            }
        }
    }

    default Bound bind(SamplerContext context) {
        return new Bound(this, context);
    }

    /** A sampler with the context it samples in. */
    record Bound(DensitySampler sampler, SamplerContext context) {
        public float sampleValue(int x, int y, int z) {
            return sampler.sampleValue(context, x, y, z);
        }

        public void sampleVolume(DensityBuffer outputBuffer, DensityVolume volume) {
            sampler.sampleVolume(context, outputBuffer, volume);
        }
    }
}
