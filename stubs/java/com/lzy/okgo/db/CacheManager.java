/* Stand-in for OkGo 3.x's CacheManager (library not served). This stand-in keeps no cache of
 * its own: HTTP caching is okhttp's, so clear() empties the shared client's okhttp Cache, if it
 * has one. */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Cache;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        Cache cache = OkGo.getInstance().getOkHttpClient().cache();
        if (cache == null) {
            return true;
        }
        try {
            cache.evictAll();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
