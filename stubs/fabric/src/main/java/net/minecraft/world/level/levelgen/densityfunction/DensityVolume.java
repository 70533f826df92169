// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.levelgen.densityfunction;

import net.minecraft.core.QuartPos;

/** A box of quart cells from the quart (x, y, z); each cell is sampled at its block corner. */
public record DensityVolume(int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
    public int blockX(int i) {
        return QuartPos.toBlock(x + i);
    }

    public int blockY(int i) {
        return QuartPos.toBlock(y + i);
    }

    public int blockZ(int i) {
        return QuartPos.toBlock(z + i);
    }

    /** The buffer index of a quart cell: z outermost, then x, then y innermost. */
    public int index(int quartX, int quartY, int quartZ) {
        return ((quartZ - z) * sizeX + quartX - x) * sizeY + quartY - y;
    }
}
