package com.obtador.lib_common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity for the server and analytics.
 */
public final class DeviceUtils {
    private static final String KEY_DEVICE_ID = "key_device_id";

    private DeviceUtils() {
    }

    /**
     * A random id made on first use and kept in the settings, so it stays the same across starts.
     */
    public static String produceDeviceId() {
        String id = (String) KVUtils.get(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            KVUtils.put(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /**
     * Apps can no longer read the IMEI, so none is sent.
     */
    public static String getIMEI() {
        return "";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
