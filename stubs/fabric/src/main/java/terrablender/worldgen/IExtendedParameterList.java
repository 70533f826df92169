// Stand-in for TerraBlender (no registry serves it): only what part 001 calls.
package terrablender.worldgen;

import net.minecraft.world.level.biome.Climate;

/** TerraBlender's biome lookup that may also weigh the quart position. */
public interface IExtendedParameterList<T> {
    T findValuePositional(Climate.TargetPoint point, int x, int y, int z);
}
