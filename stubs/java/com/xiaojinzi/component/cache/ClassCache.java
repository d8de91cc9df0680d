/* Stand-in for Component's ClassCache (router library com.xiaojinzi.component, not served): the
 * interceptor instances the router made, one per class, kept until clear(). */
package com.xiaojinzi.component.cache;

import java.util.HashMap;
import java.util.Map;

public final class ClassCache {

    private static final Map<Class<?>, Object> CACHE = new HashMap<>();

    private ClassCache() {
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(CACHE.get(type));
    }

    public static synchronized void put(Class<?> type, Object instance) {
        CACHE.put(type, instance);
    }

    public static synchronized void clear() {
        CACHE.clear();
    }
}
