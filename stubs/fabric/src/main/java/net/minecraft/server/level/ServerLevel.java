// Stand-in for Minecraft (Mojang names; no registry serves it): only what part 001 calls.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** A dimension of the running server with its generator and its climate sampler. */
public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource;
    private final Climate.Sampler sampler;

    public ServerLevel(ResourceKey<Level> dimension, ChunkGenerator generator, Climate.Sampler sampler) {
        super(dimension);
        this.chunkSource = new ServerChunkCache(generator);
        this.sampler = sampler;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public Climate.Sampler sampler() {
        return sampler;
    }
}
