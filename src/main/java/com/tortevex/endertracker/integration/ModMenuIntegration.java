/*
 * Hands Mod Menu a factory that is EnderTrackerConfigScreen.create, so each request builds a new
 * settings screen with Mod Menu's current screen as parent.
 */
package com.tortevex.endertracker.integration;

import com.tortevex.endertracker.config.EnderTrackerConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return EnderTrackerConfigScreen::create;
    }
}
