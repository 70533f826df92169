// Stand-in for Fabric Loader (no registry serves it): only what part 001 and its host call.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** The host names the loaded mods before the game's classes load. */
    private final List<String> mods = List.of(System.getProperty("fabric.mods", "").split(","));

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** ./config, or the folder the fabric.configDir property names; made when missing. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("fabric.configDir", "config")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }
}
