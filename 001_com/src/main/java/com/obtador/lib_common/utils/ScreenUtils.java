package com.obtador.lib_common.utils;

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
}
