package com.tortevex.endertracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.tortevex.endertracker.config.EnderTrackerConfig;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4588.Line;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Frames drawn by the client entrypoint, started once from fabric.mod.json, on a world whose ground is at 64.
 */
class EnderTrackerClientTest {
    /**
     * Pearl path colour in ARGB; standOnGround restores it before each test, since the settings
     * test changes it.
     */
    private static final int PEARL = 0x8800FFCC;
    private static final int ARROW = 0x88FF0000;
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("ender-tracker.json");
    /**
     * Static, so every test shares it; the client and player fields below are rebuilt, because
     * JUnit makes a new instance for each test method, so spawned projectiles never carry over.
     */
    private static EnderTrackerConfig config;
    private final class_310 client = new class_310();
    private final class_746 player = new class_746();

    @BeforeAll
    static void startClient() throws IOException {
        // Deleting the file first makes the config start from a missing file, not from one that
        // another test class left behind.
        Files.deleteIfExists(FILE);
        config = EnderTrackerConfig.getInstance();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void standOnGround() {
        client.field_1687.ground = 64;
        client.field_1724 = player;
        player.world = client.field_1687;
        player.pos = new class_243(0, 64, 0);
        player.onGround = true;
        config.enabled = config.showOwnTrajectory = config.showOwnLandingPoint = true;
        config.showRivalTrajectory = config.showRivalLandingPoint = true;
        config.pearlColor = PEARL;
    }

    /**
     * Each call renders a fresh frame and keeps only lines of exactly this ARGB value, so two
     * calls give two independent frames.
     */
    private List<Line> frame(int argb) {
        return client.renderFrame().stream().filter(line -> line.argb() == argb).toList();
    }

    private void hold(class_1792 main, class_1792 off) {
        player.mainHand = new class_1799(main);
        player.offHand = new class_1799(off);
    }

    /**
     * Every spawned projectile starts at (10, 70, 0) moving +1 in z; only its type and owner
     * differ between calls.
     */
    private void spawn(class_1676 projectile, class_1297 owner) {
        projectile.world = client.field_1687;
        projectile.pos = new class_243(10, 70, 0);
        projectile.velocity = new class_243(0, 0, 1);
        projectile.owner = owner;
        client.field_1687.entities.add(projectile);
    }

    @Test
    void clientStartDrawsEveryFrame() {
        hold(class_1802.field_8634, null);
        // Two frames in a row give the same 12 pearl segments, so the path is drawn on every
        // frame, not once.
        assertEquals(12, frame(PEARL).size());
        assertEquals(12, frame(PEARL).size());
    }

    @Test
    void aimPreviewDrawsConnectedPathFromEyeWithLandingCross() {
        hold(class_1802.field_8634, null);
        List<Line> path = frame(PEARL);
        // The path starts at the eye, 1.62 above the feet: 64 + 1.62 = 65.62.
        assertEquals(65.62, path.get(0).from().field_1351, 1e-5);
        // Each segment must begin where the previous one ended; only the z coordinate is compared,
        // and it is compared exactly.
        for (int i = 1; i < path.size(); i++)
            assertEquals(path.get(i - 1).to().field_1350, path.get(i).from().field_1350);
        assertEquals(64, path.get(path.size() - 1).to().field_1351, 1e-5);
        // The landing cross is three lines in the pearl colour with its alpha raised to FF.
        assertEquals(3, frame(0xFF00FFCC).size());
    }

    @Test
    void mainHandBeforeOffHandAndOnlyProjectiles() {
        hold(class_1802.field_8634, new class_1744());
        // With a pearl in the main hand, the off-hand arrow draws nothing, so the main hand is
        // tried first.
        assertEquals(List.of(), frame(ARROW));
        hold(new class_1792(), new class_1744());
        // A plain item in the main hand passes the turn to the off hand, whose arrow gives 9
        // segments.
        assertEquals(9, frame(ARROW).size());
        hold(new class_1792(), new class_1792());
        assertEquals(List.of(), client.renderFrame());
    }

    @Test
    void playerMotionAddedVerticalPartOnlyAirborne() {
        hold(class_1802.field_8634, null);
        player.velocity = new class_243(0.5, 0.3, 0);
        // On ground the first step ends at the eye height of 65.62, so the player's 0.3 upward
        // motion is left out.
        assertEquals(65.62, frame(PEARL).get(0).to().field_1351, 1e-5);
        player.onGround = false;
        Line first = frame(PEARL).get(0);
        // Airborne, the first step ends at x 0.5, which is the player's motion, at y 65.62 + 0.3 =
        // 65.92, and at z 1.5 from the throw itself.
        assertEquals(0.5, first.to().field_1352, 1e-5);
        assertEquals(65.92, first.to().field_1351, 1e-5);
        assertEquals(1.5, first.to().field_1350, 1e-5);
    }

    @Test
    void flightTrackingColoursByOwner() {
        spawn(new class_1684(), player);
        spawn(new class_1667(), new class_1657());
        spawn(new class_1686(), null);
        // Each path starts at x 10, the spawn position; an own pearl draws in the pearl colour,
        // another player's arrow in 0x88FFAA00 and an ownerless potion in 0x8855FF55.
        assertEquals(10, frame(PEARL).get(0).from().field_1352, 1e-5);
        assertEquals(10, frame(0x88FFAA00).get(0).from().field_1352, 1e-5);
        assertEquals(10, frame(0x8855FF55).get(0).from().field_1352, 1e-5);
    }

    @Test
    void switchesActEveryFrame() {
        hold(class_1802.field_8634, null);
        spawn(new class_1667(), new class_1657());
        // The switches are read while drawing, so each change shows in the next frame without a
        // reload.
        config.showOwnLandingPoint = false;
        assertEquals(List.of(), frame(0xFF00FFCC));
        assertEquals(3, frame(0xFFFFAA00).size());
        config.showRivalLandingPoint = false;
        assertEquals(List.of(), frame(0xFFFFAA00));
        config.showRivalTrajectory = false;
        assertEquals(List.of(), frame(0x88FFAA00));
        config.showOwnTrajectory = false;
        assertEquals(List.of(), client.renderFrame());
        config.showOwnTrajectory = config.showRivalTrajectory = true;
        // The main switch wins even with both trajectory switches back on.
        config.enabled = false;
        assertEquals(List.of(), client.renderFrame());
    }

    @Test
    void settingsScreenSavesChangedValues() throws IOException {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        var screen = (YetAnotherConfigLib.Screen) api.getModConfigScreenFactory().create(null);
        List<ConfigCategory> categories = screen.config.categories;
        assertEquals(List.of("General", "My Projectiles", "Rival Projectiles"),
                categories.stream().map(category -> category.name.toString()).toList());
        assertEquals(11, categories.stream().mapToInt(category -> category.options.size()).sum());
        Option<?> enabled = categories.get(0).options.get(0);
        Option<?> pearlColor = categories.get(1).options.get(2);
        // set only stores pending values, so the next frame still shows the old 12 pearl segments.
        assertTrue(enabled.set("false") && pearlColor.set("#FF123456"));
        hold(class_1802.field_8634, null);
        assertEquals(12, frame(PEARL).size());

        // Saving applies the pending values to the shared config and writes the file, which now
        // turns drawing off.
        screen.save();
        assertEquals(List.of(), client.renderFrame());
        assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
        config.enabled = true;
        // With drawing back on, the path and the cross share 0xFF123456, whose alpha is already
        // FF: 12 + 3 = 15 lines.
        assertEquals(15, frame(0xFF123456).size());
    }
}
