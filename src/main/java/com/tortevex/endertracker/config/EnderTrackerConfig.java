package com.tortevex.endertracker.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * One shared instance, stored as pretty-printed JSON in the loader's config folder; the screen
 * mutates its public fields directly.
 */
public class EnderTrackerConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(),
            "ender-tracker.json");

    // Generales
    public boolean enabled = true;

    // Propios
    public boolean showOwnTrajectory = true;
    public boolean showOwnLandingPoint = true;
    /**
     * Colors are ARGB; alpha 0x88 is 136/255, about 53% opacity.
     */
    public int pearlColor = 0x8800FFCC; // Cyan
    public int arrowColor = 0x88FF0000; // Red
    public int potionColor = 0x88FFFF00; // Yellow

    // Rivales
    public boolean showRivalTrajectory = true;
    public boolean showRivalLandingPoint = true;
    public int rivalPearlColor = 0x88FF55FF; // Pink
    public int rivalArrowColor = 0x88FFAA00; // Orange
    public int rivalPotionColor = 0x8855FF55; // Light green

    private static EnderTrackerConfig instance;

    /**
     * Loaded lazily on first call and cached; later calls never reread the file.
     */
    public static EnderTrackerConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /**
     * A missing file yields defaults and writes them out. On a read error, malformed JSON or an
     * empty file the defaults are returned without saving, leaving the file as it is. Fields
     * absent from the JSON keep their initializer values.
     */
    public static EnderTrackerConfig load() {
        if (!CONFIG_FILE.exists()) {
            EnderTrackerConfig config = new EnderTrackerConfig();
            config.save();
            return config;
        }

        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            EnderTrackerConfig config = GSON.fromJson(reader, EnderTrackerConfig.class);
            return config != null ? config : new EnderTrackerConfig();
        } catch (IOException | JsonParseException e) {
            return new EnderTrackerConfig();
        }
    }

    /**
     * Rewrites the whole file; a write failure is only printed and the in-memory values stay.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
