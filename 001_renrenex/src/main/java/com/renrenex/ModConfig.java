/*
 * Holds every world-generation setting as a public field with its default, and RenreNex reads and
 * writes it with Gson: natural-temperature.json is deserialized into this class, and the defaults
 * of a fresh instance fill any key the file lacks. Each setting is paired with an info_ String
 * field that Gson serializes like any other, so its text goes into the JSON file as inline
 * documentation. Field names are the JSON keys, so renaming a field leaves the old key ignored in
 * existing files and adds the new key with its default on the next load.
 */
package com.renrenex;

public class ModConfig {
    /**
     * Measured in blocks; with this default the info text below puts the north pole 50000 blocks
     * north of spawn, the equator 50000 south and the south pole 150000 south (3 × 50000).
     */
    public double equatorial_distance = 50000.0;
    /**
     * Loading also reads this text back from the file, and merging only adds absent keys, so a
     * file that already has this key keeps its old wording even after the default here changes.
     */
    public String info_equatorial_distance = "Equatorial distance is the distance between the spawn point and the equator, measured in blocks." +
            "The spawn point is located in the northern hemisphere, equidistant between the north pole and the equator." +
            "Since the Minecraft world is immense, the poles are defined as the zones with the lowest possible temperature to the north and south." +
            "Beyond those zones, the temperature remains consistently low until the world border if looping_world is false." +
            "You will find the north pole 1 equatorial distance (eqd) north, the equator 1 eqd south, and the south pole 3 eqd south." +
            "Temperate zone is between 0 and 1/3 eqd north and 2 eqd south and 7/3 eqd south" +
            "Deserts will spawn around 1/3 eqd south, and jungles at 2/3 eqd." +
            "In the north, cold biomes begin around 1/3 eqd north, and very cold biomes at 2/3 eqd." +
            "Some references: Earth-like: eqd 10000000, Mars-like: eqd 5000000, Moon-like: eqd 2500000, Ceres-like: eqd 750000, Default: eqd 50000, very small: eqd 10000, The line: eqd 100, Frostpunk: eqd 0";

    public boolean looping_world = false;
    public String info_looping_world = "Set to true if you want the biomes' distribution pattern to loop until world border after the very cold regions";

    /**
     * An index from 0 to 10 whose meanings are listed in the info field after it; 0 is the default
     * mode.
     */
    public int generation_mode = 0;
    public String info_generation_modegeneration_mode = "0: DEFAULT, 1: SIMPLIFIED, 2: LINEAR, 3: CUSTOM CIRCULAR, 4: CIRCULAR, 5: CUSTOM BANDED, 6: BANDED, 7: CUSTOM CIRCULAR 6, 8: CIRCULAR 6 , 9: CUSTOM SQUARE , 10: SQUARE. You can see examples on the official modrinth page: https://modrinth.com/mod/natural-temperature/gallery";

    public double equator_offset = 0.0;
    public String info_equator_offset = "Positive values will move the equator to the north, if you want the equator to be at 0 set this value the same as your equatorial_distance";

    //Underground
    public boolean randomize_underground = false;
    public double randomize_underground_below_y = 45.0;
    public String info_randomize_underground = "Set it to true to ignore the biome distribution pattern of the surface, useful for mods that generate underground biomes like terralith";

    public int underground_randomization_type = 1;
    public String info_underground_randomization_type = " 0: random (total randomness, except under jungles), 1: half_random (some degree of similarity with biomes on the surface), 2: random_plus_jungle (total randomness, include under jungles)";

    //Bands
    public Boolean multidimensional_bands = false;
    public String info_multidimensional_bands = "True will use banded world generation also in the other dimensions";

    public double global_temperature_modifier_percentage = 0.0;
    public String info_global_temperature_modifier_percentage = "A percentage for heating or cooling the planet. Range (-100.0 , 100.0)";

    public double global_temperature_mitigation_percentage = 0.0;
    public String info_global_temperature_mitigation_percentage = "A percentage to mitigate the planet temperature variation (this reduce extreme climatic regions). Range (0.0 , 100.0)";

    public boolean extra_bands = false;
    public String info_extra_bands = "This will add a wider transition band between the desert and the jungle in the default mode, this is useful if some modded biomes are not spawning";

    public double wave_magnification = 2.0;
    public String info_wave_magnification = "This is a multiplier that will magnify the waving of the climatic bands, the proportion of the wave will stay the same, but it will change the scale of the wave";

    /**
     * Zones take values from -1.0 to 1.0, and 8.0 lies outside that range as the marker the info
     * text gives for a randomized zone, so zones 2 and 5 are random by default.
     */
    public double temperature_zone_1 = 0.0;
    public double temperature_zone_2 = 8.0;
    public double temperature_zone_3 = 1.0;
    public double temperature_zone_4 = -1.0;
    public double temperature_zone_5 = 8.0;
    public double temperature_zone_6 = -1.0;
    public String info_temperature_zone = "(Range -1.0 , 1.0 ) These parameters are used to customize some of the modes, 1.0 are very hot zones, -1.0 are very cold zone. 8.0 will randomize the zone";

    /**
     * All six humidity zones default to 8.0, the randomize marker described in info_humidity_zone.
     */
    public double humidity_zone_1 = 8.0;
    public double humidity_zone_2 = 8.0;
    public double humidity_zone_3 = 8.0;
    public double humidity_zone_4 = 8.0;
    public double humidity_zone_5 = 8.0;
    public double humidity_zone_6 = 8.0;
    public String info_humidity_zone = "(Range -1.0 , 1.0 ) These parameters are used to customize some of the modes, 1.0 are very humid zones, -1.0 are very dry zone. 8.0 will randomize the zone";

    public double humidity_offset = 0.0;
    public String info_humidity_offset = "Positive values will move the humidity bands to the west, negative ones to the east";

    /**
     * The six defaults add up to 17 + 24 + 13 + 10 + 22 + 14 = 100, though the info text allows
     * any total.
     */
    public double percentage_coverage_zone_1 = 17;
    public double percentage_coverage_zone_2 = 24;
    public double percentage_coverage_zone_3 = 13;
    public double percentage_coverage_zone_4 = 10;
    public double percentage_coverage_zone_5 = 22;
    public double percentage_coverage_zone_6 = 14;
    public String info_percentage_coverage_zone = "(Range 1.0 , 100.0 ) These are used to customize the coverage of the bands in modes 5 and 6. The sum does not necessarily have to be 100. I used real life references";

    /**
     * The value default matches the id under which RenreNex.onInitialize registers the default
     * calculators in both TemperatureModeRegistry and HumidityModeRegistry.
     */
    public String custom_mode_id_1 = "default";
    public String custom_mode_id_2 = "default";
    public String custom_mode_id_3 = "default";
    public String custom_mode_id_4 = "default";
    public String custom_mode_id_5 = "default";

    public boolean enable_humidity_bands = false;
    public String info_humidity_bands = "This will enable a humidity (or vegetation) distribution in bands perpendicular to the temperature distribution. It works on simplified mode and linear mode";

    /**
     * The info text calls this a quarter period, so the default of 1000 puts humidity maxima 4000
     * blocks apart.
     */
    public double humidity_bands_width = 1000.0;
    public String info_humidity_bands_width = "This is a quarter of the distance between two zones of maximum humidity";

    public boolean show_gui_button = true;
    public String info_show_gui_button = "This will enable or disable the gui button on main menu";

    public double natural_temperature_influence = 100.0;
    public String info_natural_temperature_influence = "How much natural temperature influences the generation of the world in percentage. Works best in mode 5 if you are willing to adjust the values a little. I suggest not lowering it below 80%";


    /**
     * Has no info_ companion, so the file carries no explanation next to this value.
     */
    public int last_bedrock_y_level = -64;
}
