// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.biome;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.QuartPos;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import terrablender.worldgen.IExtendedParameterList;

public class Climate {
    public static TargetPoint target(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {
        return new TargetPoint(temperature, humidity, continentalness, erosion, depth, weirdness);
    }

    /** The six climate values at one position. */
    public record TargetPoint(float temperature, float humidity, float continentalness, float erosion, float depth, float weirdness) {}

    /** A biome's temperature and humidity ranges. */
    public record ParameterPoint(float minTemperature, float maxTemperature, float minHumidity, float maxHumidity) {
        /** Squared distance from the point to these ranges, 0 inside them. */
        float distance(TargetPoint point) {
            // Unlike Minecraft, whose parameter points span six climate ranges plus an offset,
            // this stub measures distance by temperature and humidity only.
            float t = Math.max(0, Math.max(minTemperature - point.temperature(), point.temperature() - maxTemperature));
            float h = Math.max(0, Math.max(minHumidity - point.humidity(), point.humidity() - maxHumidity));
            return t * t + h * h;
        }
    }

    /** Picks the value whose climate ranges lie nearest. TerraBlender adds IExtendedParameterList to it. */
    public static class ParameterList<T> implements IExtendedParameterList<T> {
        private final List<Map.Entry<ParameterPoint, T>> values;

        public ParameterList(List<Map.Entry<ParameterPoint, T>> values) {
            this.values = values;
        }

        public T findValue(TargetPoint point) {
            return values.stream().min(Comparator.comparingDouble(e -> e.getKey().distance(point))).orElseThrow().getValue();
        }

        @Override
        public T findValuePositional(TargetPoint point, int x, int y, int z) {
            // The position is ignored here, so this gives what findValue gives, unlike
            // TerraBlender, whose version uses the position.
            return findValue(point);
        }
    }

    public static class Sampler {
        private final DensitySampler.Bound temperature;
        private final DensitySampler.Bound humidity;
        private final DensitySampler.Bound continentalness;
        private final DensitySampler.Bound erosion;
        private final DensitySampler.Bound depth;
        private final DensitySampler.Bound weirdness;

        public Sampler(DensitySampler.Bound temperature, DensitySampler.Bound humidity, DensitySampler.Bound continentalness,
                       DensitySampler.Bound erosion, DensitySampler.Bound depth, DensitySampler.Bound weirdness) {
            this.temperature = temperature;
            this.humidity = humidity;
            this.continentalness = continentalness;
            this.erosion = erosion;
            this.depth = depth;
            this.weirdness = weirdness;
        }

        public DensitySampler.Bound temperature() { return temperature; }
        public DensitySampler.Bound humidity() { return humidity; }
        public DensitySampler.Bound continentalness() { return continentalness; }
        public DensitySampler.Bound erosion() { return erosion; }
        public DensitySampler.Bound depth() { return depth; }
        public DensitySampler.Bound weirdness() { return weirdness; }

        /** Takes quart coordinates and samples at their block position. */
        public TargetPoint sample(int x, int y, int z) {
            int i = QuartPos.toBlock(x), j = QuartPos.toBlock(y), k = QuartPos.toBlock(z);
            // Unlike Minecraft, which quantizes each climate value into a long, this point keeps
            // the raw float samples.
            return target(temperature.sampleValue(i, j, k), humidity.sampleValue(i, j, k), continentalness.sampleValue(i, j, k),
                    erosion.sampleValue(i, j, k), depth.sampleValue(i, j, k), weirdness.sampleValue(i, j, k));
        }
    }
}
