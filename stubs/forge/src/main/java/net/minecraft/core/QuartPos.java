// Stand-in for Minecraft under the SRG names Forge runs it with (no registry serves it): only what part 002 calls.
package net.minecraft.core;

public final class QuartPos {
    /** Quart to block: a quart is four blocks. */
    public static int m_175402_(int quart) {
        return quart << 2;
    }
}
