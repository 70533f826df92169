package com.renrenex.Temperature;

/**
 * What PainterCore.calculateTemperature hands a temperature mode for one block position, in the order
 * and under the names it builds them. unused is always 0.
 */
public record TemperatureContext(
        double z_t, double z_u, double equatorialDistance, boolean loopingWorld,
        double global_temperature_mitigation, double global_temperature_modifier,
        double random_t, double f1, double f2, boolean randomize_underground,
        double underground_line, int y, int x, int z,
        double mad_z, double SavannaStart, double JungleStart, double DesertStart, double zp, double dz_shortest_t,
        int generationMode, double r, double r_square, int unused, int last_bedrock_y_level) {
}
