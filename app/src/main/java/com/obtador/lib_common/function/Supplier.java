/*
 * Produces a value of type T on demand from no input.
 */
package com.obtador.lib_common.function;

public interface Supplier<T> {
    T get();
}
