/*
 * Computes temperature and humidity for one block position from raw noise, the world seed and the
 * RenreNex.CONFIG settings, which are read again on every call. Each method bends the z coordinate
 * with band noise and a sum of four sine waves along x, derives shifted coordinates, distances and
 * band thresholds, packs them into a context object, and passes that to the mode that
 * generation_mode selects in the matching registry. calculateHumidity first calls
 * calculateTemperature and passes that processed temperature in, so humidity modes can depend on
 * it.
 */
package com.renrenex.Painter;

import com.renrenex.Humidity.HumidityContext;
import com.renrenex.Humidity.HumidityModeRegistry;
import com.renrenex.RenreNex;
import com.renrenex.NoiseBiomeBandsGenerator;
import com.renrenex.Temperature.TemperatureContext;
import com.renrenex.Temperature.TemperatureModeRegistry;
import com.renrenex.WorldSeedHolder;

import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;

/**
 * Unified core for temperature and humidity calculation.
 * All parameter assembly logic lives here — samplers only call these methods.
 * Modes 4, 6, 8 and 10 use the same mode ids as modes 3, 5, 7 and 9.
 */
public class PainterCore {

    /**
     * Builds a TemperatureContext for one block position and passes it to the temperature mode
     * chosen by generation_mode. All settings are read from RenreNex.CONFIG on every
     * call.
     */
    public static float calculateTemperature(DensitySampler.Bound rawTemperature, NoiseBiomeBandsGenerator noiseGenerator, int x, int y, int z) {
        double random_t = rawTemperature.sampleValue(x, y, z);
        // Turns the low 20 bits of the seed into a phase between 0 and 2π. Zero bits give 0 and
        // all twenty bits set give exactly 2π. This shifts the sine waves differently for each
        // world.
        double seedOffset = ((WorldSeedHolder.getSeed() & ((1 << 20) - 1)) / (double) ((1 << 20) - 1)) * 2 * Math.PI;
        double equatorialDistance   = RenreNex.CONFIG.equatorial_distance;
        boolean loopingWorld        = RenreNex.CONFIG.looping_world;
        int generationMode          = RenreNex.CONFIG.generation_mode;
        double offset               = RenreNex.CONFIG.equator_offset;

        double scale        = 6.0;
        double base_u       = 30;
        double baseFrequency = 0.001;
        // The raw noise stretches the base frequency slightly. For example, random_t = 0.5 gives
        // 0.001 × 1.005 = 0.001005.
        double frequency    = baseFrequency * (1.0 + random_t * 0.01);
        double noiseStrength = 30;
        double noise        = noiseGenerator.getNoise(x, z, scale);

        double wave_magnification;
        // A zero setting is replaced by 0.01 because the line below divides by this value.
        if (RenreNex.CONFIG.wave_magnification != 0) {
            wave_magnification = RenreNex.CONFIG.wave_magnification;
        } else if (RenreNex.CONFIG.wave_magnification == 0) {
            wave_magnification = 0.01;
        } else {
            wave_magnification = 2;
        }

        // Larger magnification gives longer and taller waves. A value of 2 halves the frequency
        // and raises the amplitude from 30 to 60.
        frequency = frequency / wave_magnification;
        noiseStrength = noiseStrength * wave_magnification;

        // The four different multipliers give the four sine waves different periods along x, so
        // their sum does not repeat with a single simple wavelength.
        double k1 = Math.sqrt(2.1), k2 = Math.sqrt(28.3192026680207), k3 = Math.sqrt(3.7), k4 = Math.sqrt(1.9);
        double sinCurve1 = noiseStrength * Math.sin(2 * Math.PI * k1 * frequency * x + 1.0 + seedOffset);
        double sinCurve2 = noiseStrength * Math.sin(2 * Math.PI * k2 * frequency * x + seedOffset);
        double sinCurve3 = noiseStrength * Math.sin(2 * Math.PI * k3 * frequency * x + seedOffset);
        double sinCurve4 = noiseStrength * Math.sin(2 * Math.PI * k4 * frequency * x + seedOffset);
        // The sum of four waves scaled by 0.5 stays within ±2 × noiseStrength, for example ±60 at
        // the default strength of 30.
        double waveParameter = 0.5 * (sinCurve1 + sinCurve2 + sinCurve3 + sinCurve4);

        // The z coordinate is shifted by the band noise scaled by 30, the sine wave and the
        // configured equator offset, so band edges wander as x changes.
        double z_t = z + noise * base_u + waveParameter + offset;
        double z_mq = 4 * equatorialDistance;
        // Wraps the shifted z into the range [0, 4 × equatorialDistance). Java's % keeps the sign
        // of the dividend, so the added period and the second % move negatives into range. With a
        // distance of 1000, -500 becomes -500 + 4000 = 3500.
        double mad_z = (((z + offset + noise * base_u + waveParameter) % z_mq) + z_mq) % z_mq;
        double zp = z + offset;
        double z_u = z + offset + noise * base_u + waveParameter;
        double dz_shortest_t = equatorialDistance + noise * base_u + waveParameter;
        // r is the Euclidean distance from the origin, giving circles. r_square is the larger of
        // |x| and |z|, giving squares around the origin.
        double r = Math.sqrt((double) x * x + (double) z * z);
        double r_square = Math.max(Math.abs((double) x), Math.abs((double) z));

        boolean randomize_underground;
        double underground_line;
        int underground_randomization_type;
        int last_bedrock_y_level;

        randomize_underground                  = RenreNex.CONFIG.randomize_underground;
        underground_line                        = RenreNex.CONFIG.randomize_underground_below_y;
        underground_randomization_type         = RenreNex.CONFIG.underground_randomization_type;
        last_bedrock_y_level                   = RenreNex.CONFIG.last_bedrock_y_level;

        // Percent settings become fractions. Mitigation uses the absolute value, so both 25 and
        // -25 give 1 - 0.25 = 0.75.
        double global_temperature_modifier     = RenreNex.CONFIG.global_temperature_modifier_percentage / 100.0;
        double global_temperature_mitigation   = 1 - Math.abs(RenreNex.CONFIG.global_temperature_mitigation_percentage / 100.0);

        double f1, f2;
        // Underground randomization type 1 gives the weights 0.75 and 0.25. Every other type gives
        // 1 and 0.
        if (underground_randomization_type == 1) { f1 = 0.75; f2 = 0.25; } else { f1 = 1.0; f2 = 0.0; }

        double SavannaStart = 0;
        // Thresholds sit at thirds of the equatorial distance. A distance of 1500 gives 0, 1000
        // and 2000.
        double JungleStart  = equatorialDistance * (2.0 / 3);
        double DesertStart  = equatorialDistance * (4.0 / 3);

        // Arguments are matched by position only, so their order must follow the
        // TemperatureContext constructor exactly.
        TemperatureContext ctx = new TemperatureContext(
                z_t, z_u, equatorialDistance, loopingWorld,
                global_temperature_mitigation, global_temperature_modifier,
                random_t, f1, f2, randomize_underground,
                underground_line, y, x, z,
                mad_z, SavannaStart, JungleStart, DesertStart, zp, dz_shortest_t,
                generationMode, r, r_square, 0, last_bedrock_y_level
        );

        // Modes 3–10 pair up onto four ids. Codes 101–105 take their id string from the config.
        // Any other code falls back to "default".
        String modeId = switch (generationMode) {
            case 1     -> "simplified";
            case 2     -> "linear";
            case 3, 4  -> "circular";
            case 5, 6  -> "banded";
            case 7, 8  -> "circular6";
            case 9, 10 -> "square6";
            case 101 -> RenreNex.CONFIG.custom_mode_id_1;
            case 102 -> RenreNex.CONFIG.custom_mode_id_2;
            case 103 -> RenreNex.CONFIG.custom_mode_id_3;
            case 104 -> RenreNex.CONFIG.custom_mode_id_4;
            case 105 -> RenreNex.CONFIG.custom_mode_id_5;
            default    -> "default";
        };

        // The mode works in double precision. Its result is narrowed to float for the density
        // sampler.
        return (float) TemperatureModeRegistry.get(modeId).calculate(ctx);
    }

    /**
     * Assembles a HumidityContext with the same z-bending as calculateTemperature plus a second
     * wave along z that shifts x. It then passes the context to the humidity mode selected by
     * generation_mode.
     */
    public static float calculateHumidity(DensitySampler.Bound rawTemperature, DensitySampler.Bound rawHumidity, NoiseBiomeBandsGenerator noiseGenerator, int x, int y, int z) {
        double seedOffset = ((WorldSeedHolder.getSeed() & ((1 << 20) - 1)) / (double) ((1 << 20) - 1)) * 2 * Math.PI;
        double random_u = rawHumidity.sampleValue(x, y, z);
        double random_t = rawTemperature.sampleValue(x, y, z);
        double equatorialDistance   = RenreNex.CONFIG.equatorial_distance;
        double humidityBandsWidth   = RenreNex.CONFIG.humidity_bands_width;
        boolean loopingWorld        = RenreNex.CONFIG.looping_world;
        int generationMode          = RenreNex.CONFIG.generation_mode;
        double offset               = RenreNex.CONFIG.equator_offset;
        double humidityOffset       = RenreNex.CONFIG.humidity_offset;

        double scale        = 6.0;
        double base_u       = 30;
        double baseFrequency = 0.001;
        double frequency    = baseFrequency * (1.0 + random_t * 0.01);
        double noiseStrength = 30;
        double noise        = noiseGenerator.getNoise(x, z, scale);

        double wave_magnification;
        if (RenreNex.CONFIG.wave_magnification != 0) {
            wave_magnification = RenreNex.CONFIG.wave_magnification;
        } else if (RenreNex.CONFIG.wave_magnification == 0) {
            wave_magnification = 0.01;
        } else {
            wave_magnification = 2;
        }

        frequency = frequency / wave_magnification;
        noiseStrength = noiseStrength * wave_magnification;

        double k1 = Math.sqrt(2.1), k2 = Math.sqrt(28.3192026680207), k3 = Math.sqrt(3.7), k4 = Math.sqrt(1.9);
        double sinCurve1 = noiseStrength * Math.sin(2 * Math.PI * k1 * frequency * x + 1.0 + seedOffset);
        double sinCurve2 = noiseStrength * Math.sin(2 * Math.PI * k2 * frequency * x + seedOffset);
        double sinCurve3 = noiseStrength * Math.sin(2 * Math.PI * k3 * frequency * x + seedOffset);
        double sinCurve4 = noiseStrength * Math.sin(2 * Math.PI * k4 * frequency * x + seedOffset);
        double waveParameter = 0.5 * (sinCurve1 + sinCurve2 + sinCurve3 + sinCurve4);

        // This frequency is driven by the raw humidity noise instead of the temperature noise. It
        // is applied along z, so the humidity wave varies with z and shifts the x coordinate.
        double freq_u = baseFrequency * (1.0 + random_u * 0.01) / wave_magnification;
        double u1 = noiseStrength * Math.sin(2 * Math.PI * k1 * freq_u * z + 1.0 + seedOffset);
        double u2 = noiseStrength * Math.sin(2 * Math.PI * k2 * freq_u * z + seedOffset);
        double u3 = noiseStrength * Math.sin(2 * Math.PI * k3 * freq_u * z + seedOffset);
        double u4 = noiseStrength * Math.sin(2 * Math.PI * k4 * freq_u * z + seedOffset);
        double humidityWaveParameter = 0.5 * (u1 + u2 + u3 + u4);

        // The x coordinate is bent by the band noise, the z-driven humidity wave and the
        // configured humidity offset. Humidity bands therefore run across x while temperature
        // bands run across z.
        double x_u = x + noise * base_u + humidityWaveParameter + humidityOffset;
        double z_mq1 = 4 * equatorialDistance;
        double mad_z = (((z + offset + noise * base_u + waveParameter) % z_mq1) + z_mq1) % z_mq1;
        double z_t = z + noise * base_u + waveParameter + offset;
        double zp = z + offset;
        double z_u = z + offset + noise * base_u + waveParameter;
        // The pole wave positions are the wave displacement shifted one equatorial distance back
        // and three forward.
        double NPoleWaveZ = (noise * base_u + waveParameter) - 1.0 * equatorialDistance;
        double SPoleWaveZ = (noise * base_u + waveParameter) + 3.0 * equatorialDistance;
        double dz_shortest_t = equatorialDistance + noise * base_u + waveParameter;
        double r = Math.sqrt((double) x * x + (double) z * z);
        double r_square = Math.max(Math.abs((double) x), Math.abs((double) z));

        double SavannaStart = 0;
        // Humidity thresholds also fall on thirds of the equatorial distance. A distance of 3000
        // gives 0, 1000, 2000, 4000, 5000, 6000, 8000 and 10000.
        double DesertStart  = equatorialDistance * (1.0 / 3);
        double JungleStart  = equatorialDistance * (2.0 / 3);
        double DesertStart2 = equatorialDistance * (4.0 / 3);
        double SavannaStart2 = equatorialDistance * (5.0 / 3);
        double TempStart2   = equatorialDistance * (6.0 / 3);
        double PoleStart2   = equatorialDistance * (8.0 / 3);
        double ColdStart3   = equatorialDistance * (10.0 / 3);

        boolean randomize_underground;
        double underground_line;
        int underground_randomization_type;
        int last_bedrock_y_level;

        randomize_underground                  = RenreNex.CONFIG.randomize_underground;
        underground_line                        = RenreNex.CONFIG.randomize_underground_below_y;
        underground_randomization_type         = RenreNex.CONFIG.underground_randomization_type;
        last_bedrock_y_level                   = RenreNex.CONFIG.last_bedrock_y_level;

        double f1, f2;
        if (underground_randomization_type == 1) { f1 = 0.75; f2 = 0.25; } else { f1 = 1.0; f2 = 0.0; }

        boolean extra_bands = false;
        // If reading the setting throws, extra_bands stays false and the exception is ignored.
        try {
            extra_bands = RenreNex.CONFIG.extra_bands;
        } catch (Exception e) {
        }

        boolean humidityBands = RenreNex.CONFIG.enable_humidity_bands;

        // The full temperature calculation runs again here, including its own config reads and
        // registry lookup. The humidity mode receives the same value that calculateTemperature
        // returns for this position.
        float temperature = calculateTemperature(rawTemperature, noiseGenerator, x, y, z);

        HumidityContext ctx = new HumidityContext(
                equatorialDistance, random_u, random_t, temperature,
                loopingWorld, y, x, z,
                underground_line, randomize_underground, f1, f2,
                mad_z, SavannaStart, DesertStart, SavannaStart2, TempStart2, extra_bands,
                JungleStart, DesertStart2, z_t,
                underground_randomization_type,
                PoleStart2, ColdStart3,
                zp, SPoleWaveZ, NPoleWaveZ,
                humidityBands, x_u, humidityBandsWidth,
                z_u, r, dz_shortest_t,
                generationMode, r_square, last_bedrock_y_level
        );

        // The mapping here is identical to the one in calculateTemperature. Editing only one of
        // them would make temperature and humidity come from different modes for the same
        // generation_mode.
        String humidityModeId = switch (generationMode) {
            case 1     -> "simplified";
            case 2     -> "linear";
            case 3, 4  -> "circular";
            case 5, 6  -> "banded";
            case 7, 8  -> "circular6";
            case 9, 10 -> "square6";
            case 101 -> RenreNex.CONFIG.custom_mode_id_1;
            case 102 -> RenreNex.CONFIG.custom_mode_id_2;
            case 103 -> RenreNex.CONFIG.custom_mode_id_3;
            case 104 -> RenreNex.CONFIG.custom_mode_id_4;
            case 105 -> RenreNex.CONFIG.custom_mode_id_5;
            default    -> "default";
        };

        return (float) HumidityModeRegistry.get(humidityModeId).calculate(ctx);
    }

}
