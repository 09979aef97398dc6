/*
 * Checks how the config reads and writes ender-tracker.json in the loader's config directory.
 * Stored values come back, missing fields keep their defaults, and unreadable files give defaults
 * without being touched. Each test removes the file when it ends.
 */
package com.tortevex.endertracker.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class EnderTrackerConfigTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("ender-tracker.json");

    @Test
    void savedValuesReadBackAndMissingFieldsKeepDefaults() throws IOException {
        Files.writeString(file, "{\"enabled\": false, \"arrowColor\": 1}");
        EnderTrackerConfig config = EnderTrackerConfig.load();
        assertEquals(false, config.enabled);
        assertEquals(1, config.arrowColor);
        // pearlColor is absent from the file, so it keeps its default.
        assertEquals(0x8800FFCC, config.pearlColor);
        assertEquals(true, config.showRivalLandingPoint);

        config.save();
        // Saving writes every field, defaults included, as pretty-printed Gson.
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(config), Files.readString(file));
        Files.delete(file);
    }

    @Test
    void unreadableFileGivesDefaultsAndIsLeft() throws IOException {
        Files.deleteIfExists(file);
        // A directory in the file's place can't be read as text, so loading falls back to defaults
        // and leaves the directory there.
        Files.createDirectory(file);
        assertEquals(true, EnderTrackerConfig.load().enabled);
        assertTrue(Files.isDirectory(file));
        Files.delete(file);

        // A cut-off object and an empty file both give defaults and stay unchanged.
        for (String text : new String[] {"{\"enabled\": false,", ""}) {
            Files.writeString(file, text);
            assertEquals(true, EnderTrackerConfig.load().enabled);
            assertEquals(text, Files.readString(file));
        }
        Files.delete(file);
    }
}
