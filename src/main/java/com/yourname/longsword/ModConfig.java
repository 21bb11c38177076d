/*
 * Loads four dash settings from vanillaplusweapons.properties in the platform config folder into
 * static fields, which the getters expose. Until load runs, the getters return the built-in
 * defaults. A missing file is created from the defaults. An unreadable file, or a missing or
 * non-numeric entry, falls back to the default for that setting. Only read and write failures are
 * logged.
 */
package com.yourname.longsword;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class ModConfig {

    private static final String FILE_NAME = "vanillaplusweapons.properties";

    private static final String DASH_COOLDOWN_TICKS_KEY = "vanillaSwordDashCooldownTicks";
    private static final String DASH_DURATION_TICKS_KEY = "vanillaSwordDashDurationTicks";
    private static final String DASH_HORIZONTAL_SPEED_KEY = "vanillaSwordDashHorizontalSpeed";
    private static final String DASH_UPWARD_BOOST_KEY = "vanillaSwordDashUpwardBoost";

    private static final int DEFAULT_DASH_COOLDOWN_TICKS = 40;
    private static final int DEFAULT_DASH_DURATION_TICKS = 5;
    private static final double DEFAULT_DASH_HORIZONTAL_SPEED = 1.2D;
    private static final double DEFAULT_DASH_UPWARD_BOOST = 0.2D;

    private static int vanillaSwordDashCooldownTicks = DEFAULT_DASH_COOLDOWN_TICKS;
    private static int vanillaSwordDashDurationTicks = DEFAULT_DASH_DURATION_TICKS;
    private static double vanillaSwordDashHorizontalSpeed = DEFAULT_DASH_HORIZONTAL_SPEED;
    private static double vanillaSwordDashUpwardBoost = DEFAULT_DASH_UPWARD_BOOST;

    private ModConfig() {
    }

    public static void load() {
        Path file = Platform.getConfigFolder().resolve(FILE_NAME);
        Properties properties = new Properties();

        // When the file was missing, properties stays empty, so every read below returns its
        // default; the file just written is not read back.
        if (Files.exists(file)) {
            read(file, properties);
        } else {
            writeDefaults(file);
        }

        // Parsed values are kept with no range limits, so a zero or negative cooldown in the file
        // is used as given.
        vanillaSwordDashCooldownTicks = readInt(properties, DASH_COOLDOWN_TICKS_KEY, DEFAULT_DASH_COOLDOWN_TICKS);
        vanillaSwordDashDurationTicks = readInt(properties, DASH_DURATION_TICKS_KEY, DEFAULT_DASH_DURATION_TICKS);
        vanillaSwordDashHorizontalSpeed = readDouble(properties, DASH_HORIZONTAL_SPEED_KEY, DEFAULT_DASH_HORIZONTAL_SPEED);
        vanillaSwordDashUpwardBoost = readDouble(properties, DASH_UPWARD_BOOST_KEY, DEFAULT_DASH_UPWARD_BOOST);
    }

    public static int getVanillaSwordDashCooldownTicks() {
        return vanillaSwordDashCooldownTicks;
    }

    public static int getVanillaSwordDashDurationTicks() {
        return vanillaSwordDashDurationTicks;
    }

    public static double getVanillaSwordDashHorizontalSpeed() {
        return vanillaSwordDashHorizontalSpeed;
    }

    public static double getVanillaSwordDashUpwardBoost() {
        return vanillaSwordDashUpwardBoost;
    }

    private static void read(Path file, Properties properties) {
        // On an IOException the warning is logged and load goes on with whatever properties holds,
        // and the defaults fill any missing keys.
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            LongSwordMod.LOGGER.warn("Could not read {}, using the defaults", file, e);
        }
    }

    private static void writeDefaults(Path file) {
        Properties defaults = new Properties();
        defaults.setProperty(DASH_COOLDOWN_TICKS_KEY, String.valueOf(DEFAULT_DASH_COOLDOWN_TICKS));
        defaults.setProperty(DASH_DURATION_TICKS_KEY, String.valueOf(DEFAULT_DASH_DURATION_TICKS));
        defaults.setProperty(DASH_HORIZONTAL_SPEED_KEY, String.valueOf(DEFAULT_DASH_HORIZONTAL_SPEED));
        defaults.setProperty(DASH_UPWARD_BOOST_KEY, String.valueOf(DEFAULT_DASH_UPWARD_BOOST));

        try {
            // The config folder is created first, so the write does not fail when the folder does
            // not exist yet.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                defaults.store(writer, "Vanilla+ Weapons");
            }
        } catch (IOException e) {
            LongSwordMod.LOGGER.warn("Could not write {}", file, e);
        }
    }

    /**
     * A missing key yields a getProperty default that cannot parse, so absent and malformed
     * entries both return defaultValue. trim lets padded entries parse: for example, 60 followed
     * by spaces gives 60.
     */
    private static int readInt(Properties properties, String key, int defaultValue) {
        try {
            return Integer.parseInt(properties.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * This uses the same fallback as readInt. Double.parseDouble also accepts forms such as 1e0 or
     * NaN, and these are kept as parsed.
     */
    private static double readDouble(Properties properties, String key, double defaultValue) {
        try {
            return Double.parseDouble(properties.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
