// Stand-in for Mod Menu's entrypoint type: a mod's way to its settings screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
