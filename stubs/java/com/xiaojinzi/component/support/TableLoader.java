/* Part of the stand-in for the router library com.xiaojinzi.component (not served), not an API
 * of the library: loads a generated table class by its name, e.g. for host "home" and suffix
 * "RouterGenerated" the class com.xiaojinzi.component.impl.HomeRouterGenerated. A table that is
 * not in the build is skipped (null). */
package com.xiaojinzi.component.support;

import android.util.Log;

import java.util.Locale;

public final class TableLoader {

    private TableLoader() {
    }

    public static <T> T load(String packageName, String host, String suffix, Class<T> type) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String name = packageName + "." + host.substring(0, 1).toUpperCase(Locale.ROOT) + host.substring(1) + suffix;
        try {
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            Log.e("Router", "cannot load " + name, e);
            return null;
        }
    }
}
