// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.world.level.levelgen.synth;

import java.util.ArrayList;
import java.util.List;

import de.articdive.jnoise.generators.noisegen.perlin.PerlinNoiseGenerator;
import net.minecraft.util.RandomSource;

/** Octaves of Perlin noise; octave n samples at 2^n times the coordinates. */
public class PerlinNoise {
    private final List<Integer> octaves;
    private final List<PerlinNoiseGenerator> generators = new ArrayList<>();

    private PerlinNoise(RandomSource random, List<Integer> octaves) {
        this.octaves = octaves;
        for (int ignored : octaves) {
            generators.add(PerlinNoiseGenerator.newBuilder().setSeed(random.nextLong()).build());
        }
    }

    /** Creates the noise for the given octaves. */
    public static PerlinNoise m_230529_(RandomSource random, List<Integer> octaves) {
        return new PerlinNoise(random, octaves);
    }

    /** The mean of the octaves at a point. */
    public double m_75408_(double x, double y, double z) {
        double sum = 0;
        for (int i = 0; i < octaves.size(); i++) {
            double scale = Math.pow(2, octaves.get(i));
            sum += generators.get(i).evaluateNoise(x * scale, y * scale, z * scale);
        }
        return sum / octaves.size();
    }
}
