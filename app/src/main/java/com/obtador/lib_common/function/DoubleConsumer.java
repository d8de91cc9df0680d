/*
 * Callback that takes two values and returns no result.
 */
package com.obtador.lib_common.function;

/**
 * 双消费者
 *
 */
public interface DoubleConsumer<T, R> {
    void accept(T t, R r);
}
