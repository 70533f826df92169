// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    long nextLong();

    /** Creates a random source from a seed. */
    static RandomSource m_216335_(long seed) {
        return new Random(seed)::nextLong;
    }
}
