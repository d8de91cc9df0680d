/* Stand-in for Component's Function1 (router library com.xiaojinzi.component, not served): a
 * one-argument function, used by the fragment tables to build a fragment from a Bundle. */
package com.xiaojinzi.component.support;

public interface Function1<T, R> {
    R apply(T t);
}
