/* Stand-in for AppInit's AppInitApiUtils (library not served): the current process's name, and
 * whether it is the app's main process (the one named after the package); and, for the runtime,
 * the Application and debug flag that AppInitManager holds. AppInitManager is the app's own
 * (hand-filled) copy in this package, so it is reached by name: the stand-in compiles without it. */
package com.sankuai.erp.component.appinit.api;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public final class AppInitApiUtils {

    private AppInitApiUtils() {
    }

    public static boolean isMainProcess() {
        Application app = getApplication();
        return app != null && TextUtils.equals(getProcessName(), app.getPackageName());
    }

    /**
     * Application.getProcessName() (API 28+), else the ActivityManager entry of this pid; the
     * package name when neither answers.
     */
    public static String getProcessName() {
        Application app = getApplication();
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else if (app != null) {
            ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(name) && app != null) {
            name = app.getPackageName();
        }
        return name;
    }

    /** AppInitManager.get().getApplication(). */
    static Application getApplication() {
        return (Application) callManager("getApplication");
    }

    /** AppInitManager.get().isDebug(). */
    static boolean isDebug() {
        return Boolean.TRUE.equals(callManager("isDebug"));
    }

    private static Object callManager(String method) {
        try {
            Class<?> manager = Class.forName("com.sankuai.erp.component.appinit.api.AppInitManager");
            Object instance = manager.getMethod("get").invoke(null);
            Method m = manager.getMethod(method);
            return m.invoke(instance);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AppInitManager is not available", e);
        }
    }
}
