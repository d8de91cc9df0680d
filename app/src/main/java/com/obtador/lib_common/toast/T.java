package com.obtador.lib_common.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * App-wide toast. TInit calls init once; show() may be called from any thread and a blank text
 * shows nothing.
 */
public final class T {
    private static final T INSTANCE = new T();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private Application application;

    private T() {
    }

    public static T instance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static void show(String text) {
        if (TextUtils.isEmpty(text) || INSTANCE.application == null) {
            return;
        }
        MAIN.post(() -> Toast.makeText(INSTANCE.application, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(String format, Object... args) {
        show(String.format(format, args));
    }
}
