package com.obtador.lib_common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools.
 */
public final class ThreadUtils {
    private static volatile ExecutorService sCachedPool;

    private ThreadUtils() {
    }

    /**
     * One app-wide pool that grows as tasks come and lets idle threads go.
     */
    public static ExecutorService getCachedPool() {
        if (sCachedPool == null) {
            synchronized (ThreadUtils.class) {
                if (sCachedPool == null) {
                    sCachedPool = Executors.newCachedThreadPool();
                }
            }
        }
        return sCachedPool;
    }
}
