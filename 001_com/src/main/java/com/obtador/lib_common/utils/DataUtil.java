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
}
