// Stand-in for Forge (no registry serves it): only what part 002 and its host call.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** The values a mod defines, each with its default and range. */
public class ForgeConfigSpec {
    private final Map<String, DoubleValue> values;

    private ForgeConfigSpec(Map<String, DoubleValue> values) {
        this.values = values;
    }

    /**
     * Reads plain "key = value" lines when the file exists. A value that is missing, unreadable or out
     * of its range takes its default, as Forge puts it back.
     */
    public void load(Path file) throws IOException {
        Map<String, String> read = new LinkedHashMap<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2 && !line.startsWith("#")) {
                    read.put(pair[0].trim(), pair[1].trim());
                }
            }
        }
        values.forEach((key, value) -> {
            try {
                double parsed = Double.parseDouble(read.getOrDefault(key, ""));
                value.value = parsed >= value.min && parsed <= value.max ? parsed : value.defaultValue;
            } catch (NumberFormatException e) {
                value.value = value.defaultValue;
            }
        });
    }

    public static class Builder {
        private final Map<String, DoubleValue> values = new LinkedHashMap<>();

        /** The comment Forge writes above the next value; the stand-in writes no file. */
        public Builder comment(String comment) {
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(defaultValue, min, max);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class DoubleValue {
        private final double defaultValue, min, max;
        private double value;

        DoubleValue(double defaultValue, double min, double max) {
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public Double get() {
            return value;
        }
    }
}
