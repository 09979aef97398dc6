// Stand-in for YACL's config definition: a title, categories and a save callback, turned into a screen.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib {
    public final List<ConfigCategory> categories;
    private final class_2561 title;
    private final Runnable saveFunction;

    private YetAnotherConfigLib(Builder builder) {
        this.title = builder.title;
        this.categories = builder.categories;
        this.saveFunction = builder.saveFunction;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public class_437 generateScreen(class_437 parent) {
        return new Screen(this);
    }

    /** The settings screen: its options hold pending values until it is saved. */
    public static class Screen extends class_437 {
        public final YetAnotherConfigLib config;

        Screen(YetAnotherConfigLib config) {
            super(config.title);
            this.config = config;
        }

        /** Applies every pending value through its setter, then runs the save callback. */
        public void save() {
            config.categories.forEach(category -> category.options.forEach(Option::apply));
            config.saveFunction.run();
        }
    }

    public static class Builder {
        private final List<ConfigCategory> categories = new ArrayList<>();
        private class_2561 title;
        private Runnable saveFunction = () -> {
        };

        public Builder title(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(this);
        }
    }
}
