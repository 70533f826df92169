/*
 * Decides at mixin load time which mixins apply. Two compatibility mixins, matched by class-name
 * suffix, apply only when their mod id is loaded. The mixin ending in NoiseSelector applies only
 * when ntplaceholder is absent, and every other mixin applies. Each decision is printed to
 * standard output.
 */
package com.renrenex;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class RenreNexPluginMixin implements IMixinConfigPlugin {
    @Override
    public void onLoad(String mixinPackage) {
        System.out.println("[RenreNex] Mixin plugin loaded: " + mixinPackage);
    }

    @Override
    public String getRefMapperConfig() {
        // Null keeps the refmap named in the mixin config.
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Matching is by suffix, so any mixin class name ending in a key here is governed by that
        // mod id.
        Map<String, String> conditionalMixins = Map.of(
                "TerrablenderCompatPatch", "terrablender",
                "BlueprintCompatPatch", "blueprint"
        );

        for (var entry : conditionalMixins.entrySet()) {
            String mixinSuffix = entry.getKey();
            String modid = entry.getValue();

            if (mixinClassName.endsWith(mixinSuffix)) {
                boolean loaded = FabricLoader.getInstance().isModLoaded(modid);
                System.out.println("[RenreNex] Checking mixin: " + mixinClassName +
                        ". Is " + modid + " loaded → " + (loaded ? "Yes, ENABLE" : "No, SKIP") + " mixin");
                // A suffix match returns at once, so the NoiseSelector check below never sees
                // these mixins.
                return loaded;
            }
        }

        // Special case: disable NoiseSelector mixin if NTplaceholder is loaded
        boolean placeholderLoaded = FabricLoader.getInstance().isModLoaded("ntplaceholder");
        if (mixinClassName.endsWith("NoiseSelector")) {
            boolean enabled = !placeholderLoaded;
            System.out.println("[RenreNex] Checking mixin: " + mixinClassName +
                    ". Is ntplaceholder loaded → " + (placeholderLoaded ? "Yes, SKIP" : "No, ENABLE") + " mixin");
            return enabled;
        }

        // Default: apply all other mixins
        System.out.println("[RenreNex] Applying mixin: " + mixinClassName);
        return true;
    }

    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}
    /**
     * Null adds no mixins beyond those listed in the config file.
     */
    @Override public List<String> getMixins() { return null; }
    @Override public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
    @Override public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}

}
