package com.obtador.lib_common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a map in one chained expression: new MapBuilder<String, Object>().put(a, 1).put(b, 2).get().
 */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> get() {
        return map;
    }
}
