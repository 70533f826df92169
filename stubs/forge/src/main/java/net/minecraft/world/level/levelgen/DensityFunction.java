// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.world.level.levelgen;

/** A climate or terrain value at each block position. */
public interface DensityFunction {
    /** The value at the context's position. */
    double m_207386_(FunctionContext context);

    interface FunctionContext {
        int blockX();
        int blockY();
        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {}
}
