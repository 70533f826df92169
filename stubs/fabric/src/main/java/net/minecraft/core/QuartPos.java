// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.core;

/** A quart is four blocks along each axis. */
public final class QuartPos {
    public static int toBlock(int quart) {
        return quart << 2;
    }
}
