// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.world.level.levelgen.densityfunction;

public class DensityBuffer {
    private final float[] values;

    public DensityBuffer(int size) {
        this.values = new float[size];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public float get(int index) {
        return values[index];
    }
}
