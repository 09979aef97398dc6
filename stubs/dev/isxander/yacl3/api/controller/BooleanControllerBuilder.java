// Stand-in for YACL's boolean controller: "true" or "false".
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    /**
     * The option is ignored here; YACL's builder keeps it for the controller it builds.
     */
    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null;
    }

    @Override
    public String format(Boolean value) {
        return value.toString();
    }
}
