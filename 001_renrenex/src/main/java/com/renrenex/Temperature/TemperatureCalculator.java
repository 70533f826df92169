package com.renrenex.Temperature;

import com.renrenex.ModConfig;
import com.renrenex.RenreNex;

/**
 * The temperature of each generation mode, from -1 (very cold) to 1 (very hot). Latitudes run from 0
 * at spawn's latitude southwards over 4 equatorial distances (eqd): the equator lies at 1 eqd, the south
 * pole at 3 eqd and the north pole at 4 eqd, which is -1 eqd again. Odd modes read the custom zones
 * of the config, even ones their preset tables.
 */
public class TemperatureCalculator {
    private static final double[] CIRCULAR = {1.0, 0.0, -1.0};
    private static final double[] SIX_RINGS = {1.0, 0.6, 0.2, -0.2, -0.6, -1.0};
    private static final double[] BANDED = {-1.0, 0.0, 1.0, 1.0, 0.0, -1.0};

    /**
     * Latitude zones: savanna, desert, jungle at the equator, desert, savanna, temperate, cold, very
     * cold at the pole, cold and temperate again.
     */
    public static double calculateDefault(TemperatureContext ctx) {
        double eqd = ctx.equatorialDistance();
        double lat = latitude(ctx);
        double t;
        if (Double.isNaN(lat)) t = -1.0;
        else if (lat < ctx.JungleStart()) t = 0.8;
        else if (lat < ctx.DesertStart()) t = 0.4;
        else if (lat < 2 * eqd) t = 0.8;
        else if (lat < 7 * eqd / 3) t = 0.0;
        else if (lat < 8 * eqd / 3) t = -0.4;
        else if (lat < 10 * eqd / 3) t = -1.0;
        else if (lat < 11 * eqd / 3) t = -0.4;
        else t = 0.0;
        return finish(ctx, t);
    }

    /**
     * Hot near the equator, temperate around spawn's latitude, cold near the poles.
     */
    public static double calculateSimplified(TemperatureContext ctx) {
        double lat = latitude(ctx);
        double d = Double.isNaN(lat) ? 2 : equatorDistance(lat, ctx.equatorialDistance());
        return finish(ctx, d < 2.0 / 3 ? 1.0 : d < 4.0 / 3 ? 0.0 : -1.0);
    }

    /**
     * 1 at the equator falling evenly to 0 at spawn's latitude and -1 at the poles.
     */
    public static double calculateLinear(TemperatureContext ctx) {
        double lat = latitude(ctx);
        return finish(ctx, Double.isNaN(lat) ? -1.0 : 1 - equatorDistance(lat, ctx.equatorialDistance()));
    }

    /**
     * Rings around the origin: three eqd wide (modes 3, 4) or six half an eqd wide (modes 7, 8).
     */
    public static double calculateCircular(TemperatureContext ctx) {
        return rings(ctx, ctx.r(), sixRings(ctx.generationMode()) ? SIX_RINGS : CIRCULAR);
    }

    /**
     * Six square rings around the origin, half an eqd wide.
     */
    public static double calculateSquare6(TemperatureContext ctx) {
        return rings(ctx, ctx.r_square(), SIX_RINGS);
    }

    /**
     * Six bands from the north pole to the south pole, each as wide as its percentage_coverage_zone.
     */
    public static double calculateBanded(TemperatureContext ctx) {
        double lat = latitude(ctx);
        if (Double.isNaN(lat)) return finish(ctx, -1.0);
        int i = band(lat, ctx.equatorialDistance());
        return finish(ctx, custom(ctx.generationMode()) ? zone(temperatureZones()[i], ctx.random_t()) : BANDED[i]);
    }

    private static double rings(TemperatureContext ctx, double r, double[] preset) {
        double eqd = ctx.equatorialDistance();
        if (eqd == 0) return finish(ctx, -1.0);
        int i = ring(r, 3 * eqd / preset.length, preset.length);
        return finish(ctx, custom(ctx.generationMode()) ? zone(temperatureZones()[i], ctx.random_t()) : preset[i]);
    }

    /**
     * NaN with no equatorial distance (frostpunk), or beyond the poles of a world that does not loop.
     */
    private static double latitude(TemperatureContext ctx) {
        double eqd = ctx.equatorialDistance();
        if (eqd == 0 || (!ctx.loopingWorld() && (ctx.z_t() < -eqd || ctx.z_t() > 3 * eqd))) return Double.NaN;
        return latitude(ctx.z_t(), ctx.mad_z(), ctx.loopingWorld(), eqd);
    }

    /**
     * The latitude in [0, 4 eqd): a looping world wraps it, elsewhere the north of spawn lies past 3 eqd.
     */
    public static double latitude(double z_t, double mad_z, boolean loopingWorld, double eqd) {
        if (loopingWorld) return mad_z;
        return z_t < 0 ? z_t + 4 * eqd : z_t;
    }

    /**
     * In eqd: 0 at the equator, 1 at spawn's latitude, 2 at the poles.
     */
    private static double equatorDistance(double lat, double eqd) {
        return Math.abs(northToSouth(lat, eqd) - 2 * eqd) / eqd;
    }

    /**
     * Distance from the north pole, 0 to 4 eqd.
     */
    private static double northToSouth(double lat, double eqd) {
        return (lat >= 3 * eqd ? lat - 4 * eqd : lat) + eqd;
    }

    /**
     * The band (0 to 5) of a latitude, each band covering its share of the six coverage percentages.
     */
    public static int band(double lat, double eqd) {
        ModConfig c = RenreNex.CONFIG;
        double[] cover = {c.percentage_coverage_zone_1, c.percentage_coverage_zone_2, c.percentage_coverage_zone_3,
                c.percentage_coverage_zone_4, c.percentage_coverage_zone_5, c.percentage_coverage_zone_6};
        double total = 0;
        for (double share : cover) total += share;
        double s = northToSouth(lat, eqd), end = 0;
        for (int i = 0; i < 5; i++) {
            end += cover[i] / total * 4 * eqd;
            if (s < end) return i;
        }
        return 5;
    }

    /**
     * The ring (0 to count - 1) of a distance from the origin; the last ring reaches to the world border.
     */
    public static int ring(double r, double width, int count) {
        return (int) Math.min(count - 1, Math.floor(r / width));
    }

    /**
     * Modes 7 and 8 draw six circular rings, modes 3 and 4 three.
     */
    public static boolean sixRings(int generationMode) {
        return generationMode == 7 || generationMode == 8;
    }

    /**
     * Odd modes (3, 5, 7, 9) read the custom zones.
     */
    public static boolean custom(int generationMode) {
        return generationMode % 2 == 1;
    }

    /**
     * A custom zone's value, where 8.0 stands for the raw value.
     */
    public static double zone(double value, double random) {
        return value == 8.0 ? random : value;
    }

    private static double[] temperatureZones() {
        ModConfig c = RenreNex.CONFIG;
        return new double[]{c.temperature_zone_1, c.temperature_zone_2, c.temperature_zone_3,
                c.temperature_zone_4, c.temperature_zone_5, c.temperature_zone_6};
    }

    /**
     * The global modifier and mitigation, kept in [-1, 1], then the underground randomization.
     */
    private static double finish(TemperatureContext ctx, double t) {
        t = Math.max(-1.0, Math.min(1.0, t * ctx.global_temperature_mitigation() + ctx.global_temperature_modifier()));
        if (underground(ctx.randomize_underground(), ctx.y(), ctx.last_bedrock_y_level(), ctx.underground_line())) {
            t = ctx.f1() * ctx.random_t() + ctx.f2() * t;
        }
        return t;
    }

    /**
     * Between the last bedrock level and the underground line, when randomize_underground is on.
     */
    public static boolean underground(boolean randomize, int y, int lastBedrock, double undergroundLine) {
        return randomize && y >= lastBedrock && y < undergroundLine;
    }
}
