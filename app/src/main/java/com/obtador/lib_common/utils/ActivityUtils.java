package com.obtador.lib_common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A stack of activities that are closed together: a flow adds each of its screens, and the last
 * one finishes them all at once. Activities are held weakly, so a closed one is simply skipped.
 */
public final class ActivityUtils {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    private ActivityUtils() {
    }

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every added activity that is still open and empties the stack.
     */
    public static void finishAllActivity() {
        for (WeakReference<Activity> ref : ACTIVITIES) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        ACTIVITIES.clear();
    }
}
