/*
 * Declares one numeric setting, the equatorial distance, through a Forge config builder and copies
 * its value into a plain static double whenever a mod config event arrives. The climate mixin
 * reads that static copy rather than the config value, and SPEC is the finished specification
 * built from the builder.
 */
package com.renrenex;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "renrenex", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Accepts values from 0 up to 6e12, with 50000 as the default. Zero is a legal value that the
     * mixin treats as an all-cold mode.
     */
    public static final ForgeConfigSpec.DoubleValue EQUATORIAL_DISTANCE = BUILDER
            .comment(
              """
              Equatorial distance is the distance between the spawn point and the equator, measured in blocks.""" +
                """
              The spawn point is located in the northern hemisphere, equidistant between the north pole and the equator.""" +
                    """
              Since the Minecraft world is immense, the poles are defined as the zones with the lowest possible temperature to the north and south.""" +
                    """
              Beyond those zones, the temperature remains consistently low until the world border.""" +
                    """
              You will find the north pole 1 equatorial distance (eqd) north, the equator 1 eqd south, and the south pole 3 eqd south.""" +
                        """
              Hot biomes will spawn around 1/4 eqd south, and very hot biomes at 1/2 eqd.""" +
                        """
              In the north, cold biomes begin around 1/5 eqd north, and very cold biomes at 1/2 eqd.""" +
                """
              Some references: Earth-like: eqd= 10000000, Mars-like: eqd= 5000000, Moon-like: eqd= 2500000, Ceres-like: eqd=750000, Default: eqd= 50000, very small: eqd= 10000, The line: eqd= 100, Frostpunk: eqd=0"""
                      )
            .defineInRange("equatorial_distance", 50000D, 0D, 6000000000000D);

    /**
     * Built only after every define call on BUILDER, because a value added later would not be part
     * of this spec.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
    /**
     * Holds Java's default 0.0 until onLoad runs, and readers treat that the same as a configured
     * 0.
     */
    public static double equatorial_distance;


    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        // Runs for any mod config event on the mod bus without checking which config fired, and
        // copies the current range-checked value.
        equatorial_distance = EQUATORIAL_DISTANCE.get();
    }
}
