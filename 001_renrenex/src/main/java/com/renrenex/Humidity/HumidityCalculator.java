package com.renrenex.Humidity;

import com.renrenex.ModConfig;
import com.renrenex.RenreNex;
import com.renrenex.Temperature.TemperatureCalculator;

/**
 * The humidity of each generation mode, from -1 (very dry) to 1 (very humid), on the latitudes and
 * rings of TemperatureCalculator. Where a mode sets nothing the raw humidity stays.
 */
public class HumidityCalculator {

    /**
     * Savanna, desert, jungle, desert and savanna from spawn's latitude to 2 eqd south, raw humidity
     * elsewhere. extra_bands leaves the raw humidity in the outer sixth of the jungle at each side.
     */
    public static double calculateDefault(HumidityContext ctx) {
        if (beyondPoles(ctx)) return finish(ctx, -1.0);
        double lat = latitude(ctx);
        double jungleEdge = (ctx.DesertStart2() - ctx.JungleStart()) / 6;
        double h;
        if (lat < ctx.DesertStart()) h = -0.4;
        else if (lat < ctx.JungleStart()) h = -1.0;
        else if (lat < ctx.DesertStart2()) {
            boolean transition = lat < ctx.JungleStart() + jungleEdge || lat > ctx.DesertStart2() - jungleEdge;
            h = ctx.extra_bands() && transition ? ctx.random_u() : 1.0;
        }
        else if (lat < ctx.SavannaStart2()) h = -1.0;
        else if (lat < ctx.TempStart2()) h = -0.4;
        else h = ctx.random_u();
        return finish(ctx, h);
    }

    public static double calculateSimplified(HumidityContext ctx) {
        return finish(ctx, beyondPoles(ctx) ? -1.0 : bandsAcrossX(ctx));
    }

    /**
     * The linear mode changes only the temperature.
     */
    public static double calculateLinear(HumidityContext ctx) {
        return calculateSimplified(ctx);
    }

    /**
     * Rings as in TemperatureCalculator.calculateCircular.
     */
    public static double calculateCircular(HumidityContext ctx) {
        return rings(ctx, ctx.r(), TemperatureCalculator.sixRings(ctx.generationMode()) ? 6 : 3);
    }

    public static double calculateSquare6(HumidityContext ctx) {
        return rings(ctx, ctx.r_square(), 6);
    }

    public static double calculateBanded(HumidityContext ctx) {
        if (beyondPoles(ctx)) return finish(ctx, -1.0);
        int i = TemperatureCalculator.band(latitude(ctx), ctx.equatorialDistance());
        return finish(ctx, zoned(ctx, i));
    }

    private static double rings(HumidityContext ctx, double r, int count) {
        double eqd = ctx.equatorialDistance();
        if (eqd == 0) return finish(ctx, -1.0);
        return finish(ctx, zoned(ctx, TemperatureCalculator.ring(r, 3 * eqd / count, count)));
    }

    /**
     * The custom zone's humidity in odd modes, the raw humidity in even ones.
     */
    private static double zoned(HumidityContext ctx, int i) {
        if (!TemperatureCalculator.custom(ctx.generationMode())) return ctx.random_u();
        ModConfig c = RenreNex.CONFIG;
        double[] zones = {c.humidity_zone_1, c.humidity_zone_2, c.humidity_zone_3,
                c.humidity_zone_4, c.humidity_zone_5, c.humidity_zone_6};
        return TemperatureCalculator.zone(zones[i], ctx.random_u());
    }

    /**
     * The raw humidity, or with enable_humidity_bands bands along x: 1 at x_u = 0, -1 two widths away,
     * repeating every four widths.
     */
    private static double bandsAcrossX(HumidityContext ctx) {
        if (!ctx.humidityBands()) return ctx.random_u();
        double w = ctx.humidityBandsWidth();
        double p = ((ctx.x_u() % (4 * w)) + 4 * w) % (4 * w);
        return Math.abs(p - 2 * w) / w - 1;
    }

    /**
     * No equatorial distance (frostpunk), or past the wavy poles of a world that does not loop.
     */
    private static boolean beyondPoles(HumidityContext ctx) {
        return ctx.equatorialDistance() == 0
                || (!ctx.loopingWorld() && (ctx.zp() <= ctx.NPoleWaveZ() || ctx.zp() >= ctx.SPoleWaveZ()));
    }

    private static double latitude(HumidityContext ctx) {
        return TemperatureCalculator.latitude(ctx.z_t(), ctx.mad_z(), ctx.loopingWorld(), ctx.equatorialDistance());
    }

    /**
     * Underground, type 0 keeps the humidity under jungle climate only, type 1 blends in the raw
     * humidity, type 2 takes the raw humidity.
     */
    private static double finish(HumidityContext ctx, double h) {
        if (!TemperatureCalculator.underground(ctx.randomize_underground(), ctx.y(), ctx.last_bedrock_y_level(), ctx.underground_line())) {
            return h;
        }
        return switch (ctx.underground_randomization_type()) {
            case 0 -> h >= 0.3 && ctx.temperature() >= 0.2 ? h : ctx.random_u();
            case 1 -> ctx.f1() * ctx.random_u() + ctx.f2() * h;
            default -> ctx.random_u();
        };
    }
}
