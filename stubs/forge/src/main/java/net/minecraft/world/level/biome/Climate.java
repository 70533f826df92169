// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.QuartPos;
import net.minecraft.world.level.levelgen.DensityFunction;

public class Climate {
    /** The target point of six climate values. */
    public static TargetPoint m_186781_(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new TargetPoint(temperature, humidity, continentalness, erosion, depth, weirdness);
    }

    public record TargetPoint(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {}

    public static class Sampler {
        private final DensityFunction temperature;
        private final DensityFunction humidity;
        private final DensityFunction continentalness;
        private final DensityFunction erosion;
        private final DensityFunction depth;
        private final DensityFunction weirdness;

        public Sampler(DensityFunction temperature, DensityFunction humidity, DensityFunction continentalness,
                       DensityFunction erosion, DensityFunction depth, DensityFunction weirdness) {
            this.temperature = temperature;
            this.humidity = humidity;
            this.continentalness = continentalness;
            this.erosion = erosion;
            this.depth = depth;
            this.weirdness = weirdness;
        }

        /** Takes quart coordinates and samples the six functions at their block position. */
        public TargetPoint sample(int x, int y, int z) {
            DensityFunction.SinglePointContext context = new DensityFunction.SinglePointContext(QuartPos.m_175402_(x), QuartPos.m_175402_(y), QuartPos.m_175402_(z));
            return m_186781_((float) temperature.m_207386_(context), (float) humidity.m_207386_(context), (float) continentalness.m_207386_(context),
                    (float) erosion.m_207386_(context), (float) depth.m_207386_(context), (float) weirdness.m_207386_(context));
        }
    }
}
