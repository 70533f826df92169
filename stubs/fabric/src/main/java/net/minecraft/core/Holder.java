// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.core;

public record Holder<T>(T value) {}
