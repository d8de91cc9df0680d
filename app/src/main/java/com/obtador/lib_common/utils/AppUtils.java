/*
 * Reads facts about the running app through the PackageManager and ActivityManager of the shared
 * App instance. It also compares dotted version strings numerically, using the private parse
 * helper for each part. Each method looks its data up again when called, and the class keeps no
 * state between calls.
 */
package com.obtador.lib_common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.obtador.lib_common.App;

import java.util.List;

/**
 * Facts about the installed app: version, package and the channel it was built for.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * On NameNotFoundException the version name becomes "" and versionCode keeps its default of 0,
     * so callers always get an AppInfo object rather than null.
     */
    public static AppInfo getAppInfo() {
        App app = App.getApp();
        AppInfo info = new AppInfo();
        info.packageName = app.getPackageName();
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            info.versionName = pi.versionName;
            info.versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info.versionName = "";
        }
        return info;
    }

    /**
     * The channel from the manifest's UMENG_CHANNEL meta-data, or "" when the manifest has none.
     */
    public static String getChannel() {
        App app = App.getApp();
        try {
            ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // The get()!=null check makes a key that is present with no value give "".
            // String.valueOf covers a channel the manifest stored as a number, because Android
            // turns numeric meta-data values into Integer rather than String.
            if (ai.metaData != null && ai.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(ai.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /**
     * Compares dotted versions part by part as numbers: positive when v1 is newer, 0 when equal.
     * A missing part counts as 0, so "1.2" equals "1.2.0".
     */
    public static int compareVersion(String v1, String v2) {
        // A null or empty version gives no parts, so it compares equal to "0".
        String[] a = TextUtils.isEmpty(v1) ? new String[0] : v1.split("\\.");
        String[] b = TextUtils.isEmpty(v2) ? new String[0] : v2.split("\\.");
        // The loop runs to the longer array and pads the shorter one with 0. For example, "1.10"
        // against "1.9" compares 10 with 9 and returns 1, where a plain string comparison would
        // rank "1.9" higher.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * True when one of the app's processes is running in the foreground.
     */
    public static boolean isAppForeground() {
        App app = App.getApp();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process name must equal the package name exactly, so a secondary process such as
            // "pkg:remote" in the foreground does not count.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(app.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-digits are stripped before parsing, so "2a1" gives 21. A part with no digits becomes "",
     * which throws NumberFormatException and gives 0. A part too large for an int also gives 0.
     */
    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only getAppInfo fills these fields, because the class has no setters.
     */
    public static class AppInfo {
        private String packageName;
        private String versionName;
        private int versionCode;

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }
}
