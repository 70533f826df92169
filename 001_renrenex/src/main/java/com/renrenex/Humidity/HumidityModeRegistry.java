package com.renrenex.Humidity;

import java.util.HashMap;
import java.util.Map;

/**
 * Humidity modes by the id that generation_mode or a custom_mode_id names.
 */
public class HumidityModeRegistry {

    @FunctionalInterface
    public interface HumidityMode {
        double calculate(HumidityContext ctx);
    }

    private static final Map<String, HumidityMode> MODES = new HashMap<>();

    public static void register(String id, HumidityMode mode) {
        MODES.put(id, mode);
    }

    /**
     * Null for an id that nobody registered.
     */
    public static HumidityMode get(String id) {
        return MODES.get(id);
    }
}
