/* Stand-in for Component's Callable (router library com.xiaojinzi.component, not served): what
 * ServiceManager keeps per service interface; get() gives the implementation. */
package com.xiaojinzi.component.support;

public interface Callable<T> {
    T get();
}
