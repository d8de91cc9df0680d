/* Stand-in for Component's ServiceManager (router library com.xiaojinzi.component, not served):
 * one Callable per service interface; get() asks it for the implementation (the same instance
 * each time for a SingletonCallable), or gives null when nothing is registered. */
package com.xiaojinzi.component.impl.service;

import com.xiaojinzi.component.support.Callable;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {

    private static final Map<Class<?>, Callable<?>> SERVICES = new HashMap<>();

    private ServiceManager() {
    }

    public static synchronized <T> void register(Class<T> serviceClass, Callable<? extends T> callable) {
        SERVICES.put(serviceClass, callable);
    }

    public static synchronized void unregister(Class<?> serviceClass) {
        SERVICES.remove(serviceClass);
    }

    public static <T> T get(Class<T> serviceClass) {
        Callable<?> callable;
        synchronized (ServiceManager.class) {
            callable = SERVICES.get(serviceClass);
        }
        return callable == null ? null : serviceClass.cast(callable.get());
    }
}
