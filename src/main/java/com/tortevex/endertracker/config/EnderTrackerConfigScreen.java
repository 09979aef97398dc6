/*
 * Builds a YetAnotherConfigLib settings screen over the shared EnderTrackerConfig singleton, in
 * three categories: a global switch, options for the player's own projectiles and options for
 * rivals' projectiles. Every option binds a default, a getter that reads a field of that singleton
 * and a setter that writes it back, so the render callback, which reads the same object, sees
 * applied changes without a reload. The save callback then writes the object to the JSON file. A
 * fresh screen is built on each call, reading current field values through the getters.
 */
package com.tortevex.endertracker.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class EnderTrackerConfigScreen {

    /**
     * parent is handed unchanged to generateScreen, and the generated screen is returned. The
     * defaults given to each binding repeat the field initializers in EnderTrackerConfig, for
     * example true for every switch and 0x8800FFCC for the own pearl color; a reset in the screen
     * restores these literals, so editing a default in one class without the other makes a reset
     * disagree with a freshly created config file. Only the Enabled option carries a description.
     */
    public static class_437 create(class_437 parent) {
        // The lambdas capture this instance rather than calling getInstance each time, and
        // save(config::save) writes the same object. Since instance is assigned only inside
        // getInstance, on its first call, this is the object EnderTrackerClient reads each frame.
        EnderTrackerConfig config = EnderTrackerConfig.getInstance();

        // Colors are stored as int and edited as java.awt.Color: new Color(int, true) keeps the
        // top byte as alpha, and getRGB returns the same ARGB packing, so values round-trip.
        // Example: 0x8800FFCC becomes alpha 0x88, red 0x00, green 0xFF, blue 0xCC, and getRGB
        // gives 0x8800FFCC back. Passing false would force alpha to opaque, losing the 0x88 used
        // by every default.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("Ender Tracker Settings"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Enabled"))
                                .description(OptionDescription.of(class_2561.method_43470("Globally enable or disable the mod features.")))
                                .binding(
                                        true,
                                        () -> config.enabled,
                                        value -> config.enabled = value)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("My Projectiles"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Show Trajectory"))
                                .binding(
                                        true,
                                        () -> config.showOwnTrajectory,
                                        value -> config.showOwnTrajectory = value)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Show Landing Point"))
                                .binding(
                                        true,
                                        () -> config.showOwnLandingPoint,
                                        value -> config.showOwnLandingPoint = value)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Ender Pearl Color"))
                                .binding(
                                        new Color(0x8800FFCC, true),
                                        () -> new Color(config.pearlColor, true),
                                        value -> config.pearlColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Arrow Color"))
                                .binding(
                                        new Color(0x88FF0000, true),
                                        () -> new Color(config.arrowColor, true),
                                        value -> config.arrowColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Potion Color"))
                                .binding(
                                        new Color(0x88FFFF00, true),
                                        () -> new Color(config.potionColor, true),
                                        value -> config.potionColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Rival Projectiles"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Show Rival Trajectory"))
                                .binding(
                                        true,
                                        () -> config.showRivalTrajectory,
                                        value -> config.showRivalTrajectory = value)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Show Rival Landing Point"))
                                .binding(
                                        true,
                                        () -> config.showRivalLandingPoint,
                                        value -> config.showRivalLandingPoint = value)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Rival Pearl Color"))
                                .binding(
                                        new Color(0x88FF55FF, true),
                                        () -> new Color(config.rivalPearlColor, true),
                                        value -> config.rivalPearlColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Rival Arrow Color"))
                                .binding(
                                        new Color(0x88FFAA00, true),
                                        () -> new Color(config.rivalArrowColor, true),
                                        value -> config.rivalArrowColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Rival Potion Color"))
                                .binding(
                                        new Color(0x8855FF55, true),
                                        () -> new Color(config.rivalPotionColor, true),
                                        value -> config.rivalPotionColor = value.getRGB())
                                .controller(ColorControllerBuilder::create)
                                .build())
                        .build())
                .save(config::save)
                .build()
                .generateScreen(parent);
    }
}
