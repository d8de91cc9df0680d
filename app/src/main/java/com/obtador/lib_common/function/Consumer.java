/*
 * Callback that takes one value and returns nothing.
 */
package com.obtador.lib_common.function;

/**
 * 消费者
 *
 */
public interface Consumer<T> {
    void accept(T data);
}
