/*
 * Common entry point: calling EnderTrackerConfig.getInstance() at startup loads the config,
 * writing a defaults file if none exists, before one log line.
 */
package com.tortevex.endertracker;

import com.tortevex.endertracker.config.EnderTrackerConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnderTracker implements ModInitializer {
	public static final String MOD_ID = "ender-tracker";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		EnderTrackerConfig.getInstance();
		LOGGER.info("Ender Tracker initialized!");
	}
}
