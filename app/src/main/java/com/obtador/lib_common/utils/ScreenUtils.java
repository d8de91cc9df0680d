package com.obtador.lib_common.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.obtador.lib_common.App;

/**
 * Screen measures read from the application's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(float dpValue) {
        final float scale = App.getApp().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Width of the app's display area in px.
     */
    public static int getScreenW() {
        return App.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the app's display area in px (without the system bars the system takes off).
     */
    public static int getScreenH() {
        return App.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full height of the physical display in px, system bars included.
     */
    public static int getScreenRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenH();
        }
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /**
     * The status bar height from the system's dimension, 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
