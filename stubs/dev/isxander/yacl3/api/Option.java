// Stand-in for YACL's option: a value bound to a getter and a setter, edited as text through its
// controller and held pending until the screen is saved.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public class Option<T> {
    public final class_2561 name;
    private final Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pending;

    private Option(class_2561 name, Supplier<T> getter, Consumer<T> setter) {
        this.name = name;
        this.setter = setter;
        this.pending = getter.get();
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    /** The pending value as its controller writes it. */
    public String text() {
        return controller.format(pending);
    }

    /** Takes text the controller accepts as the pending value; returns false, changing nothing, otherwise. */
    public boolean set(String text) {
        T value = controller.parse(text);
        if (value != null)
            pending = value;
        return value != null;
    }

    void apply() {
        setter.accept(pending);
    }

    public static class Builder<T> {
        private class_2561 name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /** The default value is what a reset would restore; this stand-in has no reset. */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Option<T> option = new Option<>(name, getter, setter);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
