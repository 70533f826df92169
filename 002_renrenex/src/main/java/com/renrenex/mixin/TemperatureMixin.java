/*
 * Replaces the climate sampler's sample result with a point whose temperature and humidity follow
 * a latitude-like model along the z axis. Continentalness, erosion, depth and weirdness still come
 * from the sampler's own density functions. The injection runs at the start of sample and cancels
 * it by setting a return value. Temperature is highest near z equal to the configured equatorial
 * distance and falls linearly toward -1 at the poles. Humidity keeps the sampler's own value
 * between two noisy pole lines and is forced to -1 outside them. Both helpers share one Perlin
 * generator that is seeded when the sampler instance is created.
 */
package com.renrenex.mixin;

import com.renrenex.Config;
import com.renrenex.NoiseBiomeBandsGenerator;
import com.renrenex.WorldSeedHolder;

import net.minecraft.core.QuartPos;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Climate.Sampler.class)
public class TemperatureMixin {

    /**
     * The injection is cancellable at HEAD, so the original sampling body never runs once
     * setReturnValue is called.
     */
    @Inject(method = "sample", at = @At("HEAD"), cancellable = true)
    public void modifyTemperature(int x, int y, int z, CallbackInfoReturnable<Climate.TargetPoint> callbackInfo) {
        // The converted coordinates feed both the density context and the two custom helpers, so
        // all six parameters are taken at the same point.
        int quartX = QuartPos.m_175402_(x);
        int quartY = QuartPos.m_175402_(y);
        int quartZ = QuartPos.m_175402_(z);

        DensityFunction.SinglePointContext ctx = new DensityFunction.SinglePointContext(quartX, quartY, quartZ);

        // Casting through Object lets this mixin instance be viewed as the accessor interface
        // applied to the same target class.
        SamplerAccessor accessor = (SamplerAccessor) (Object) this;

        DensityFunction continentalness = accessor.getContinentalness();
        DensityFunction erosion = accessor.getErosion();
        DensityFunction depth = accessor.getDepth();
        DensityFunction weirdness = accessor.getWeirdness();

        float customTemperature = this.customTemperatureCalculation(quartX, quartY, quartZ);
        float customHumidity = this.customHumidityCalculation(quartX, quartY, quartZ);


        float continentalnessValue = (float) continentalness.m_207386_(ctx);
        float erosionValue = (float) erosion.m_207386_(ctx);
        float depthValue = (float) depth.m_207386_(ctx);
        float weirdnessValue = (float) weirdness.m_207386_(ctx);

        Climate.TargetPoint customPoint = Climate.m_186781_(customTemperature, customHumidity, continentalnessValue, erosionValue, depthValue, weirdnessValue);
        callbackInfo.setReturnValue(customPoint);
    }

    /**
     * The generator is created with each sampler instance, so its seed is whatever getSeed returns
     * at that moment, including the fallback seed when no server is running.
     */
    private final NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());

    private float customTemperatureCalculation(int x, int y, int z) {


        double equatorialDistance = Config.equatorial_distance; // Distancia al ecuador

        // Integración del ruido y sinusoide
        double scale = 1.0; // Escala del ruido
        double distortionAmplitude = 30.0; // Amplitud de la distorsión
        double waveFrequency = 0.01; // Frecuencia de la onda sinusoidal
        double waveAmplitude = 20.0; // Amplitud de la onda sinusoidal

        double noise = noiseGenerator.getNoise(x, z, scale);
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;
        // Noise and a sine of x shift the effective z, so the temperature bands wander instead of
        // forming straight lines.
        double adjustedEquator = z + (noise * distortionAmplitude) + wave;

        double temperature;


        // This check must come first because the formula below divides by equatorialDistance.
        if (equatorialDistance == 0) {
            temperature = -1.0; // frostpunk mode
        } else if (z < -equatorialDistance || z > 3 * equatorialDistance) {
            // The pole test uses the raw z, not the distorted one, so these cutoff lines stay
            // straight.
            temperature = -1.0; // Frío máximo más allá de los polos
        } else {
            // Produces a triangle around the equator. With eqd 50000, an adjustedEquator of 50000
            // gives 1, values of 0 or 100000 give 0, and -50000 or 150000 give -1.
            temperature = -(1 / equatorialDistance) * Math.abs(adjustedEquator - equatorialDistance) + 1; // -1/equatorialDistance*|x| + 1

        }

        return (float) temperature;
    }

    private float customHumidityCalculation(int x, int y, int z) {
        DensityFunction.SinglePointContext ctx = new DensityFunction.SinglePointContext(x, y, z);
        DensityFunction humidity = ((SamplerAccessor) (Object) this).getHumidity();


        double equatorialDistance = Config.equatorial_distance; // Distancia al ecuador

        // Integración del ruido y sinusoide
        double scale = 1.0; // Escala del ruido
        double distortionAmplitude = 30.0; // Amplitud de la distorsión
        double waveFrequency = 0.01; // Frecuencia de la onda sinusoidal
        double waveAmplitude = 20.0; // Amplitud de la onda sinusoidal

        double noise = noiseGenerator.getNoise(x, z, scale);
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;
        // Unlike the temperature cutoff, these pole lines include the noise and wave offset, so
        // the humidity border wanders around z = -eqd and z = 3 eqd.
        double adjustedTopPole = (noise * distortionAmplitude) + wave - equatorialDistance;
        double adjustedBottomPole = (noise * distortionAmplitude) + wave + 3 * equatorialDistance;



        double humidityValue;

        // Handles a zero distance before the pole comparison, where both pole lines would
        // otherwise collapse onto the same offset.
        if (equatorialDistance == 0) {
            humidityValue = -1.0; // Humedad mínima (frostpunk mode)
        } else if (z >= adjustedBottomPole || z <= adjustedTopPole) {
            humidityValue = -1.0; // Humedad mínima más allá de los polos
        } else {
            // Between the poles, the sampler's own humidity function is used unchanged at the
            // converted point.
            humidityValue = humidity.m_207386_(ctx);
        }

        return (float) humidityValue;
    }

}
