/* Stand-in for OkGo 3.x's HttpHeaders (library not served): an ordered name-to-value map of
 * request headers. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public synchronized void put(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
    }

    public synchronized void put(HttpHeaders other) {
        if (other != null) {
            for (Map.Entry<String, String> e : other.entries().entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    public synchronized String remove(String name) {
        return headers.remove(name);
    }

    /** A snapshot copy. */
    public synchronized Map<String, String> entries() {
        return new LinkedHashMap<>(headers);
    }
}
