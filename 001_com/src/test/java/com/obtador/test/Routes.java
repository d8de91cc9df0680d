package com.obtador.test;

import org.robolectric.shadows.ShadowLog;

/**
 * A route whose screen is not in the build yet doesn't resolve; the router logs the failed
 * navigation with the route asked for. This tells whether the app asked for a route.
 */
public final class Routes {
    private Routes() {
    }

    public static boolean askedFor(String hostAndPath) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null && ("no route for " + hostAndPath).equals(item.throwable.getMessage())) {
                return true;
            }
        }
        return false;
    }
}
