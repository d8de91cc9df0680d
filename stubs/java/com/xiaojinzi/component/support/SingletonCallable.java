/* Stand-in for Component's SingletonCallable (router library com.xiaojinzi.component, not
 * served): builds the service implementation with getRaw() on the first get() and returns that
 * same instance afterwards. */
package com.xiaojinzi.component.support;

public abstract class SingletonCallable<T> implements Callable<T> {

    private T instance;

    protected abstract T getRaw();

    @Override
    public final synchronized T get() {
        if (instance == null) {
            instance = getRaw();
        }
        return instance;
    }
}
