/* Stand-in for AppInit's AppInitLogger (library not served): the logger the runtime writes to,
 * set by AppInitManager (sLogger); nothing is written while it is null. */
package com.sankuai.erp.component.appinit.common;

public final class AppInitLogger {
    public interface ILogger {
        void d(String msg);

        void e(String msg);
    }

    public static ILogger sLogger;

    private AppInitLogger() {
    }

    public static void d(String msg) {
        if (sLogger != null) {
            sLogger.d(msg);
        }
    }

    public static void e(String msg) {
        if (sLogger != null) {
            sLogger.e(msg);
        }
    }
}
