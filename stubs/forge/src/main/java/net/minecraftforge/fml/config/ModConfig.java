// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.fml.config;

public class ModConfig {
    /** COMMON configs are read from config/<modid>-common.toml. */
    public enum Type { COMMON }
}
