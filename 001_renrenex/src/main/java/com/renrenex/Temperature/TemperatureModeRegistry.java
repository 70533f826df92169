package com.renrenex.Temperature;

import java.util.HashMap;
import java.util.Map;

/**
 * Temperature modes by the id that generation_mode or a custom_mode_id names.
 */
public class TemperatureModeRegistry {

    @FunctionalInterface
    public interface TemperatureMode {
        double calculate(TemperatureContext ctx);
    }

    private static final Map<String, TemperatureMode> MODES = new HashMap<>();

    public static void register(String id, TemperatureMode mode) {
        MODES.put(id, mode);
    }

    /**
     * Null for an id that nobody registered.
     */
    public static TemperatureMode get(String id) {
        return MODES.get(id);
    }
}
