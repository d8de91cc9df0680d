/*
 * Answers connectivity questions through the app-wide Context. Each query fetches the active
 * NetworkInfo afresh, so results reflect the moment of the call and nothing is cached.
 */
package com.obtador.lib_common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.obtador.lib_common.App;

/**
 * Desc: 当前网络状态
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give null, which each query
        // below treats as offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 网络是否可用
     */
    public static boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * 是否是 Wifi
     */
    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否是 4G
     */
    public static boolean is4G() {
        NetworkInfo info = activeNetwork();
        // Requires a connected mobile network whose subtype is LTE; Wi-Fi or a non-LTE mobile
        // subtype returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }
}
