/*
 * Maps one input of type T to a result of type R.
 */
package com.obtador.lib_common.function;

/**
 * 函数
 */
public interface Function<T, R> {
    R apply(T t);
}
