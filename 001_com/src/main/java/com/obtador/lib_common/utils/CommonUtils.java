package com.obtador.lib_common.utils;

import android.text.TextUtils;

import com.obtador.lib_common.http.HttpApi;

/**
 * String and URL helpers shared by the modules.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * True when any of the strings is null or empty.
     */
    public static boolean isEmptyStr(String... strs) {
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every string has text.
     */
    public static boolean isNotEmptyStr(String... strs) {
        return !isEmptyStr(strs);
    }

    /**
     * A full URL is kept as it is; a path is put behind the API host.
     */
    public static String getUrlByPath(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return HttpApi.HOST + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * The original build derives this key in code that is hidden from a reader; it is not
     * rebuilt here, so the key stays empty.
     */
    public static String encryptDIY() {
        return "";
    }
}
