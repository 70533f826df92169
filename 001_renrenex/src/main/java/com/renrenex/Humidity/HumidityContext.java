package com.renrenex.Humidity;

/**
 * What PainterCore.calculateHumidity hands a humidity mode for one block position, in the order and
 * under the names it builds them. temperature is the computed temperature at the same position.
 */
public record HumidityContext(
        double equatorialDistance, double random_u, double random_t, float temperature,
        boolean loopingWorld, int y, int x, int z,
        double underground_line, boolean randomize_underground, double f1, double f2,
        double mad_z, double SavannaStart, double DesertStart, double SavannaStart2, double TempStart2, boolean extra_bands,
        double JungleStart, double DesertStart2, double z_t,
        int underground_randomization_type,
        double PoleStart2, double ColdStart3,
        double zp, double SPoleWaveZ, double NPoleWaveZ,
        boolean humidityBands, double x_u, double humidityBandsWidth,
        double z_u, double r, double dz_shortest_t,
        int generationMode, double r_square, int last_bedrock_y_level) {
}
