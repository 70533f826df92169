package com.renrenex.mixin;

import com.renrenex.RenreNex;
import com.renrenex.NoiseBiomeBandsGenerator;
import com.renrenex.Painter.CustomHumiditySampler;
import com.renrenex.Painter.CustomTemperatureSampler;
import com.renrenex.WorldSeedHolder;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.densityfunction.DensitySampler;
import net.minecraft.world.level.levelgen.densityfunction.SamplerContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Climate.Sampler.class)
public abstract class WorldPainter {
	@Inject(method = "<init>", at = @At("RETURN"))
	private void ntClimateFieldsWrapper(DensitySampler.Bound temperature, DensitySampler.Bound humidity,
										DensitySampler.Bound continentalness, DensitySampler.Bound erosion, DensitySampler.Bound depth, DensitySampler.Bound weirdness,
										CallbackInfo ci) {
		// wrap for climate fields once it's been created with the vanilla samplers
		if (temperature.sampler() instanceof CustomTemperatureSampler) {
			// A sampler built from already-wrapped bounds must not be wrapped a second time.
			return;
		}
		if (humidity.sampler() instanceof CustomHumiditySampler) {
			return;
		}

		// instantiate a custom noise shared by both samplers
		NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());
		// Config is a percentage, so 50 becomes 0.5f.
		float influence = (float) (RenreNex.CONFIG.natural_temperature_influence / 100.0);

		// use the vanilla samplers as the basis for the custom samplers
		CustomTemperatureSampler customTemperature =
				new CustomTemperatureSampler(temperature, noiseGenerator, influence);
		// Humidity also receives the vanilla temperature bound, not the painted one.
		CustomHumiditySampler customHumidity =
				new CustomHumiditySampler(temperature, humidity, noiseGenerator, influence);

		// Access the temperature and humidity fields from the mixin target
		DataAccessor accessor = (DataAccessor)this;

		// Replace the sampler of temperature and humidity bounds with the custom implementation
		accessor.setTemperature(customTemperature.bind(SamplerContext.EMPTY_UNCACHED));
		accessor.setHumidity(customHumidity.bind(SamplerContext.EMPTY_UNCACHED));
	}
}
