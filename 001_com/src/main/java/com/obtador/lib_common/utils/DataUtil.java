package com.obtador.lib_common.utils;

import android.text.TextUtils;

/**
 * Null-safe checks and casts for values that come from the server.
 */
public final class DataUtil {

    private DataUtil() {
    }

    /**
     * True for a non-blank string that is not the text "null".
     */
    public static boolean isAvailableStr(String str) {
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim()) && !"null".equalsIgnoreCase(str.trim());
    }

    /**
     * A number, or text holding one ("12", "12.0"), as an int; anything else is 0.
     */
    public static int castInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof CharSequence) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
