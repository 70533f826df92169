// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.fml.event.config;

/** Posted on the MOD bus when the mod's config files have been loaded or reloaded. */
public class ModConfigEvent {
}
