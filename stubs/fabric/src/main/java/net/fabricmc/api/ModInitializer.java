// Stand-in for Fabric Loader (no registry serves it): only what part 001 and its host call.
package net.fabricmc.api;

/** A mod's main entrypoint, named in its fabric.mod.json. */
public interface ModInitializer {
    void onInitialize();
}
