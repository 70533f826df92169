/*
 * Initializes the mod on Fabric. It registers named temperature and humidity calculators, then
 * loads or creates the JSON config into the static CONFIG, and later stores the running server in
 * SERVER once it starts. Loading parses the file to a JsonObject, adds any key that a fresh
 * ModConfig has but the file lacks, deserializes the result, and rewrites the file only when keys
 * were added.
 */
package com.renrenex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.renrenex.Humidity.HumidityCalculator;
import com.renrenex.Humidity.HumidityModeRegistry;
import com.renrenex.Temperature.TemperatureCalculator;
import com.renrenex.Temperature.TemperatureModeRegistry;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenreNex implements ModInitializer {

	public static final String MOD_ID = "natural-temperature";
	/**
	 * Stays null until the SERVER_STARTED callback fires.
	 */
	public static MinecraftServer SERVER;

	/**
	 * Null until onInitialize has run loadConfig; after that it is never null, since every branch
	 * of loadConfig assigns it.
	 */
	public static ModConfig CONFIG;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(),"natural-temperature.json");

	public static final Logger LOGGER = LoggerFactory.getLogger("natural-temperature");

	@Override
	public void onInitialize() {
		// Register both temperature and humidity

		TemperatureModeRegistry.register("default",TemperatureCalculator::calculateDefault);
		TemperatureModeRegistry.register("simplified",TemperatureCalculator::calculateSimplified);
		TemperatureModeRegistry.register("linear",TemperatureCalculator::calculateLinear);
		TemperatureModeRegistry.register("circular",TemperatureCalculator::calculateCircular);
		TemperatureModeRegistry.register("banded",TemperatureCalculator::calculateBanded);
		TemperatureModeRegistry.register("square6", TemperatureCalculator::calculateSquare6);
		TemperatureModeRegistry.register("circular6", TemperatureCalculator::calculateCircular);

		HumidityModeRegistry.register("default", HumidityCalculator::calculateDefault);
		HumidityModeRegistry.register("simplified", HumidityCalculator::calculateSimplified);
		HumidityModeRegistry.register("linear", HumidityCalculator::calculateLinear);
		HumidityModeRegistry.register("circular", HumidityCalculator::calculateCircular);
		HumidityModeRegistry.register("banded", HumidityCalculator::calculateBanded);
		HumidityModeRegistry.register("square6", HumidityCalculator::calculateSquare6);
		HumidityModeRegistry.register("circular6", HumidityCalculator::calculateCircular);

		LOGGER.info("RenreNex Loaded");
		loadConfig();
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            SERVER = server;
        });
	}


	private void loadConfig(){
		if (CONFIG_FILE.exists()) {
			try (FileReader reader = new FileReader(CONFIG_FILE)) {
				// Gson returns null for an empty file; the empty object that replaces it lets
				// every default key be merged in.
				JsonObject userJson = GSON.fromJson(reader, JsonObject.class);
				if (userJson == null) {
					userJson = new JsonObject();
				}

				boolean updated = mergeMissingFields(userJson);
				// Keys that ModConfig does not declare are ignored here; a value of the wrong type
				// throws JsonParseException, and the catch block then falls back to defaults.
				CONFIG = GSON.fromJson(userJson, ModConfig.class);
				if (updated) {
					LOGGER.info("[RenreNex] Config file updated with missing parameters, file saved.");
					// Serializes CONFIG rather than userJson, so the rewritten file holds only
					// ModConfig's fields, pretty-printed.
					saveConfig();
				}
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
				// On a read or parse error the defaults are used in memory and the file on disk is
				// left as it was.
				CONFIG = new ModConfig();
			}
		} else {
			CONFIG = new ModConfig();
			// On first run this writes the defaults so the user has a file to edit.
			saveConfig();
		}
	}

	private boolean mergeMissingFields(JsonObject userJson) {
		ModConfig defaults = new ModConfig();
		// Gson leaves out null fields by default, so a field whose default is null would never be
		// added to the file.
		JsonObject defaultJson = GSON.toJsonTree(defaults).getAsJsonObject();

		boolean changed = false;
		for (String key : defaultJson.keySet()) {
			if (!userJson.has(key)) {
				// Add missing key with default value
				JsonElement defaultValue = defaultJson.get(key);
				userJson.add(key, defaultValue);
				LOGGER.info("[RenreNex] Added missing parameter in config file, added: {} = {}", key, defaultValue);
				changed = true;
			}
		}
		return changed;
	}

	public static void saveConfig() {
		// FileWriter truncates the file; an IOException is only printed, and CONFIG in memory
		// stays as it was.
		try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
			GSON.toJson(CONFIG, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
