package com.taltaro.lib_sensors.event;

import com.taltaro.lib_sensors.core.SensorsCore;

/**
 * Who the events belong to: the device, and the signed-in user when there is one. The login id is
 * kept in the SDK's preferences so that the next start reads it back.
 */
public final class EventConfig {
    private static String deviceId;
    private static String loginId;

    private EventConfig() {
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        EventConfig.deviceId = deviceId;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        EventConfig.loginId = loginId;
        if (SensorsCore.getInstance().getPreferences() != null) {
            SensorsCore.getInstance().getPreferences().edit().putString("loginId", loginId == null ? "" : loginId).apply();
        }
    }
}
