/*
 * Holds the three tuning values in static fields that other classes read directly. init replaces
 * them with the values from the given file, and Forge's Configuration clamps each to its range.
 * The file is written back only when Configuration reports a change, such as a missing key that
 * was added with its default.
 */
package com.example.examplemod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * Values from the config file, which gets the defaults of any missing ones.
 */
public class ModConfig {

    /**
     * These defaults match the ones passed to init, so the values are the same before init has
     * run.
     */
    public static float painThreshold = 0.25F;
    public static float healPercentage = 0.5F;
    public static int suicideCooldown = 30;

    public static void init(File configFile) {
        Configuration config = new Configuration(configFile);
        painThreshold = config.getFloat("painThreshold", Configuration.CATEGORY_GENERAL, 0.25F, 0.01F, 1.0F,
                "Knocked out at or below this fraction of max health");
        healPercentage = config.getFloat("healPercentage", Configuration.CATEGORY_GENERAL, 0.5F, 0.01F, 1.0F,
                "Fraction of max health the Pain Healer restores");
        suicideCooldown = config.getInt("suicideCooldown", Configuration.CATEGORY_GENERAL, 30, 0, 3600,
                "Seconds before Give Up unlocks");
        if (config.hasChanged()) {
            config.save();
        }
    }
}
