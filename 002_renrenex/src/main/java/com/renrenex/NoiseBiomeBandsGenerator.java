package com.renrenex;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

/**
 * Supplies the distortion noise that bends the temperature bands and pole edges.
 */
public class NoiseBiomeBandsGenerator {

    private final PerlinNoise noise;

    /**
     * The seed fixes the noise field, so the same seed always gives the same band shapes.
     */
    public NoiseBiomeBandsGenerator(long seed) {
        RandomSource random = RandomSource.m_216335_(seed);

        // Definir la escala y la amplitud a través de octavas (aquí se usan cuatro octavas)
        this.noise = PerlinNoise.m_230529_(random, List.of(-3, -2, -1, 0));
    }

    /**
     * Obtiene el valor de ruido para un punto específico.
     *
     * @param x La coordenada x.
     * @param z La coordenada z.
     * @param scale La escala del ruido.
     * @return El valor de ruido escalado para un punto dado.
     */
    public double getNoise(double x, double z, double scale) {
        // PerlinNoise de Minecraft maneja 3 coordenadas (x, y, z); se usa y = 0.
        return noise.m_75408_(x * scale, 0, z * scale);
    }
}
