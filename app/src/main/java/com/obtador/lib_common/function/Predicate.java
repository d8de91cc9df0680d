package com.obtador.lib_common.function;

/**
 * 表示一个参数的判断性的函数型接口，用以判断传递进来的参数t是否满足一定的条件
 * <p>
 * 底层抽象方法：boolean test(T t);
 */
public interface Predicate<T> {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    boolean test(T t);
}
