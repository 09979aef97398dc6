/*
 * Checks the common start-up and the mixin setup as the packaged resources declare them. The first
 * test runs every main entrypoint with standard error captured, then checks the log message and
 * that the config file holds the defaults. The second follows fabric.mod.json to each mixin config
 * and checks that every class it lists exists and carries the Mixin annotation, in a fixed order.
 */
package com.tortevex.endertracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortevex.endertracker.config.EnderTrackerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

/**
 * The game start and the mixin registration, as the loader finds them through fabric.mod.json.
 */
class EnderTrackerTest {

    @Test
    void gameStartWritesDefaultConfigAndLogs() throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("ender-tracker.json");
        Files.deleteIfExists(file);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer so the start-up message can be searched; the
        // finally block puts the real stream back even if start-up throws.
        System.setErr(new PrintStream(log, true));
        try {
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Ender Tracker initialized!"));
        // The written file must match a default config as pretty-printed by Gson, character for
        // character.
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(new EnderTrackerConfig()), Files.readString(file));
    }

    @Test
    void mixinConfigListsMixinClasses() throws IOException {
        List<String> classes = new ArrayList<>();
        for (JsonElement config : json("/fabric.mod.json").getAsJsonArray("mixins")) {
            JsonObject mixins = json("/" + config.getAsString());
            for (String side : new String[] {"mixins", "client"}) {
                for (JsonElement name : mixins.getAsJsonArray(side)) {
                    // The package plus the listed name, with dots turned into slashes, gives the
                    // class file's path on the classpath.
                    String path = (mixins.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                    classes.add(path);
                    byte[] bytes = getClass().getResourceAsStream("/" + path + ".class").readAllBytes();
                    // ISO-8859-1 maps each byte to one character, so the Mixin annotation's
                    // descriptor can be found in the raw class bytes.
                    assertTrue(new String(bytes, StandardCharsets.ISO_8859_1).contains("Lorg/spongepowered/asm/mixin/Mixin;"));
                }
            }
        }
        // The order follows the config files, and within each file the mixins array comes before
        // the client array.
        assertEquals(List.of("com/tortevex/endertracker/mixin/ExampleMixin",
                "com/tortevex/endertracker/mixin/client/ExampleClientMixin"), classes);
    }

    private JsonObject json(String resource) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
