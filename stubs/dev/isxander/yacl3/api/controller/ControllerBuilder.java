// Stand-in for YACL's controller: how an option's value is read from text and written as text.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** The value the text stands for, or null when the text is refused. */
    T parse(String text);

    String format(T value);
}
