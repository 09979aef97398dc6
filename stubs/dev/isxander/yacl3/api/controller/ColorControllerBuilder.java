// Stand-in for YACL's colour controller: colours as #AARRGGBB.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public class ColorControllerBuilder implements ControllerBuilder<Color> {
    /**
     * The option is ignored here; YACL's builder keeps it for the controller it builds.
     */
    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    @Override
    public Color parse(String text) {
        return text.matches("#\\p{XDigit}{8}") ? new Color(Integer.parseUnsignedInt(text.substring(1), 16), true) : null;
    }

    @Override
    public String format(Color value) {
        return String.format("#%08X", value.getRGB());
    }
}
