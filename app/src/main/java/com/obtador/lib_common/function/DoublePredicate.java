/*
 * Test that returns true when the pair meets a condition.
 */
package com.obtador.lib_common.function;

/**
 * 双Predicate
 */
public interface DoublePredicate<T, K> {
    boolean test(T t, K k);
}
