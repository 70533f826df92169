/*
 * Every check runs constant raw samplers through PainterCore, so each expected value is either a
 * mode's preset, a custom zone, or the raw 0.3 or 0.2 passed through unchanged. Tests change the
 * static RenreNex.CONFIG and rely on the per-test reset; modes are registered once for the whole
 * class. Expected temperatures reflect the global modifier and mitigation, and underground
 * randomization is only switched on in one test.
 */
package com.renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renrenex.Humidity.HumidityModeRegistry;
import com.renrenex.Painter.PainterCore;
import com.renrenex.Temperature.TemperatureModeRegistry;

import java.nio.file.Files;

import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The generation modes as the samplers call them, through PainterCore with the modes RenreNex
 * registers. The default equatorial distance of 50000 puts spawn's latitude at z = 0, the equator at
 * 50000 and the poles at -50000 and 150000; the bands wave by less than 200 blocks.
 */
class ClimateModesTest {
    /**
     * Distinct from the humidity presets -1.0, -0.4 and 1.0 and from every temperature preset, so
     * an expected RAW_T or RAW_H marks where a mode hands the raw value through.
     */
    private static final float RAW_T = 0.3f, RAW_H = 0.2f;
    /**
     * Seeded band noise, so the waves are identical in every call and every run.
     */
    private static final NoiseBiomeBandsGenerator NOISE = new NoiseBiomeBandsGenerator(7);

    @BeforeAll
    static void registerModes() throws Exception {
        // Set before onInitialize, which registers the modes the tests reach through PainterCore.
        System.setProperty("fabric.configDir", Files.createTempDirectory("config").toString());
        new RenreNex().onInitialize();
    }

    @BeforeEach
    void defaults() {
        // Only CONFIG is reset; modes added to the registries during a test stay registered.
        RenreNex.CONFIG = new ModConfig();
    }

    private static DensitySampler.Bound raw(float value) {
        // Returns the same value at every position.
        DensitySampler sampler = (context, x, y, z) -> value;
        return sampler.bind(SamplerContext.EMPTY_UNCACHED);
    }

    /** Asserts temperature and humidity at the block, within delta. */
    private static void assertClimate(double t, double h, double delta, int x, int y, int z) {
        assertEquals(t, PainterCore.calculateTemperature(raw(RAW_T), NOISE, x, y, z), delta, "temperature at " + x + ", " + y + ", " + z);
        // Humidity takes the raw temperature bound as well, as CustomHumiditySampler does.
        assertEquals(h, PainterCore.calculateHumidity(raw(RAW_T), raw(RAW_H), NOISE, x, y, z), delta, "humidity at " + x + ", " + y + ", " + z);
    }

    private static void assertClimate(double t, double h, int x, int z) {
        assertClimate(t, h, 1e-6, x, 64, z);
    }

    @Test
    void defaultModeFollowsTheLatitudeZones() {
        assertClimate(0.8, -0.4, 0, 10000);    // savanna
        assertClimate(0.8, -1.0, 0, 25000);    // desert
        assertClimate(0.4, 1.0, 0, 50000);     // jungle at the equator
        assertClimate(0.8, -1.0, 0, 75000);    // desert
        assertClimate(0.8, -0.4, 0, 90000);    // savanna
        // From the temperate zone to the north pole the default humidity sets nothing, so the raw
        // 0.2 remains.
        assertClimate(0.0, RAW_H, 0, 110000);  // temperate
        assertClimate(-0.4, RAW_H, 0, 125000); // cold
        assertClimate(-1.0, RAW_H, 0, 145000); // very cold at the south pole
        // A negative z maps to latitude z + 4 eqd: -25000 becomes 175000, between 10/3 and 11/3
        // eqd, so -0.4.
        assertClimate(-0.4, RAW_H, 0, -25000); // cold towards the north pole
        assertClimate(0.0, RAW_H, 0, -5000);   // temperate north of spawn
    }

    @Test
    void simplifiedAndLinearModesGoByDistanceFromTheEquator() {
        RenreNex.CONFIG.generation_mode = 1;
        assertClimate(1.0, RAW_H, 0, 50000);
        // z = 100000 lies 150000 from the north pole, 1 eqd from the equator, which falls in [2/3,
        // 4/3) and gives 0.0.
        assertClimate(0.0, RAW_H, 0, 100000);
        assertClimate(-1.0, RAW_H, 0, -40000);
        RenreNex.CONFIG.generation_mode = 2;
        // Linear mode varies continuously with the band wave, hence the looser delta; z = -25000
        // is 1.5 eqd from the equator, so 1 - 1.5 = -0.5.
        assertClimate(1.0, RAW_H, 0.01, 0, 64, 50000);
        assertClimate(0.0, RAW_H, 0.01, 0, 64, 0);
        assertClimate(-0.5, RAW_H, 0.01, 0, 64, -25000);
    }

    @Test
    void ringModesGoByDistanceFromTheOrigin() {
        RenreNex.CONFIG.generation_mode = 4;
        assertClimate(1.0, RAW_H, 0, 10000);
        // Three rings of 50000: r = 60000 falls in ring 1, and 200000 is capped at the last ring.
        assertClimate(0.0, RAW_H, 0, 60000);
        assertClimate(-1.0, RAW_H, 0, 200000);
        RenreNex.CONFIG.generation_mode = 3;
        RenreNex.CONFIG.humidity_zone_1 = 0.5;
        assertClimate(0.0, 0.5, 0, 10000);      // temperature_zone_1
        assertClimate(RAW_T, RAW_H, 0, 60000);  // 8.0 in both zone_2
        assertClimate(1.0, RAW_H, 0, 200000);
        RenreNex.CONFIG.generation_mode = 8;
        assertClimate(1.0, RAW_H, 0, 10000);
        // Six rings of 25000: r = 30000 is ring 1 (0.6), and 130000 floors to 5.
        assertClimate(0.6, RAW_H, 0, 30000);
        assertClimate(-1.0, RAW_H, 0, 130000);
        // On the diagonal r is about 33941, still ring 1.
        assertClimate(0.6, RAW_H, 24000, 24000);
        RenreNex.CONFIG.generation_mode = 7;
        assertClimate(RAW_T, RAW_H, 0, 30000);
        RenreNex.CONFIG.generation_mode = 10;
        assertClimate(1.0, RAW_H, 24000, 24000); // a square ring reaches farther on the diagonal
        assertClimate(0.6, RAW_H, 0, 30000);
        RenreNex.CONFIG.generation_mode = 9;
        assertClimate(0.0, 0.5, 24000, 24000);
    }

    @Test
    void bandedModesCoverTheirPercentages() {
        RenreNex.CONFIG.generation_mode = 6;
        int[] z = {-40000, 0, 50000, 60000, 100000, 140000};
        double[] preset = {-1.0, 0.0, 1.0, 1.0, 0.0, -1.0};
        for (int i = 0; i < z.length; i++) {
            // Band i is counted from the north pole: z = 0 lies 50000 from it, which falls in band
            // 1.
            assertClimate(preset[i], RAW_H, 0, z[i]);
        }
        RenreNex.CONFIG.generation_mode = 5;
        RenreNex.CONFIG.humidity_zone_3 = 0.7;
        assertClimate(RAW_T, RAW_H, 0, 0);  // temperature_zone_2 is 8.0
        assertClimate(1.0, 0.7, 0, 50000);
        assertClimate(-1.0, RAW_H, 0, 60000);
        RenreNex.CONFIG.generation_mode = 6;
        RenreNex.CONFIG.percentage_coverage_zone_1 = 95;
        // Widening band 0 to 95 pulls z = 0, 50000 from the north pole, into it.
        assertClimate(-1.0, RAW_H, 0, 0);
    }

    @Test
    void customModeIdNamesARegisteredMode() {
        TemperatureModeRegistry.register("test", ctx -> ctx.x() / 1000.0);
        HumidityModeRegistry.register("test", ctx -> ctx.z() / 1000.0);
        RenreNex.CONFIG.generation_mode = 101;
        RenreNex.CONFIG.custom_mode_id_1 = "test";
        // The registered mode's result passes through unchanged: 500 / 1000 and 250 / 1000.
        assertClimate(0.5, 0.25, 500, 250);
        RenreNex.CONFIG.generation_mode = 102;
        // No id is set for 102, and the jungle values of the default mode come back.
        assertClimate(0.4, 1.0, 0, 50000);
    }

    @Test
    void beyondThePolesItIsColdAndDryUnlessTheWorldLoops() {
        // Outside the poles of a non-looping world, temperature latitude is NaN and humidity's
        // beyondPoles holds, giving -1 for both.
        assertClimate(-1.0, -1.0, 0, -60000);
        assertClimate(-1.0, -1.0, 0, 220000);
        RenreNex.CONFIG.generation_mode = 2;
        assertClimate(-1.0, -1.0, 0, -60000);
        RenreNex.CONFIG.generation_mode = 0;
        RenreNex.CONFIG.looping_world = true;
        // Looping wraps -80000 to latitude 120000 (cold, raw humidity) and 220000 to 20000
        // (desert).
        assertClimate(-0.4, RAW_H, 0, -80000);
        assertClimate(0.8, -1.0, 0, 220000);
    }

    @Test
    void frostpunkIsColdAndDryInEveryMode() {
        // With equatorial distance 0, both calculators return -1 before reading any zone.
        RenreNex.CONFIG.equatorial_distance = 0;
        for (int mode : new int[]{0, 2, 4, 6, 8}) {
            RenreNex.CONFIG.generation_mode = mode;
            assertClimate(-1.0, -1.0, 1000, 1000);
        }
    }

    @Test
    void globalModifierAndMitigationScaleTheTemperature() {
        RenreNex.CONFIG.global_temperature_mitigation_percentage = 50;
        RenreNex.CONFIG.global_temperature_modifier_percentage = 50;
        // t * 0.5 + 0.5: the jungle's 0.4 becomes 0.7 and the pole's -1.0 becomes 0.0.
        assertClimate(0.7, 1.0, 0, 50000);
        assertClimate(0.0, RAW_H, 0, 145000);
        RenreNex.CONFIG.global_temperature_mitigation_percentage = 0;
        RenreNex.CONFIG.global_temperature_modifier_percentage = 100;
        // With mitigation 0 the preset drops out and only the modifier, clamped to 1, is left.
        assertClimate(1.0, -0.4, 0, 10000);
    }

    @Test
    void undergroundRandomizationTypes() {
        RenreNex.CONFIG.randomize_underground = true;
        // Blends three parts raw to one part painted: 0.75 * 0.3 + 0.25 * 0.4 for temperature.
        assertClimate(0.75 * RAW_T + 0.25 * 0.4, 0.75 * RAW_H + 0.25, 1e-6, 0, 0, 50000);
        assertClimate(0.4, 1.0, 1e-6, 0, 50, 50000);   // above randomize_underground_below_y
        assertClimate(0.4, 1.0, 1e-6, 0, -70, 50000);  // below last_bedrock_y_level
        RenreNex.CONFIG.underground_randomization_type = 0;
        // Type 0 keeps 1.0 because it is at least 0.3 with temperature 0.3 at least 0.2; the
        // desert's -1.0 falls back to raw.
        assertClimate(RAW_T, 1.0, 1e-6, 0, 0, 50000);    // humidity kept under the jungle
        assertClimate(RAW_T, RAW_H, 1e-6, 0, 0, 25000);  // and nowhere else
        RenreNex.CONFIG.underground_randomization_type = 2;
        assertClimate(RAW_T, RAW_H, 1e-6, 0, 0, 50000);
    }

    @Test
    void humidityBandsRunAcrossX() {
        RenreNex.CONFIG.generation_mode = 1;
        RenreNex.CONFIG.enable_humidity_bands = true;
        assertClimate(0.0, 1.0, 0.25, 0, 64, 0);
        // x = 2000 is two band widths from x = 0, where |p - 2w| is 0 and the value -1.
        assertClimate(0.0, -1.0, 0.25, 2000, 64, 0);
        assertClimate(0.0, 1.0, 0.25, 4000, 64, 0);
        RenreNex.CONFIG.humidity_offset = 2000;
        assertClimate(0.0, -1.0, 0.25, 0, 64, 0);
    }

    @Test
    void extraBandsLeaveTheJungleEdgeRaw() {
        assertClimate(0.4, 1.0, 0, 35000);
        RenreNex.CONFIG.extra_bands = true;
        // 35000 lies in the jungle's outer sixth next to JungleStart; the equator at 50000 keeps
        // 1.0.
        assertClimate(0.4, RAW_H, 0, 35000);
        assertClimate(0.4, 1.0, 0, 50000);
    }
}
