package com.obtador.lib_common.net_speed;

import android.net.TrafficStats;

import java.util.Locale;

/**
 * Download speed of one app: the bytes it received since the previous call, per second.
 */
public class NetSpeed {
    private long lastTotalRxBytes;
    private long lastTimeStamp;

    /**
     * The speed since the previous call, e.g. "12.5 kb/s"; the first call reads "0.0 kb/s".
     */
    public String getNetSpeed(int uid) {
        long nowTotalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        long elapsed = nowTimeStamp - lastTimeStamp;
        double speed = lastTimeStamp == 0 || elapsed <= 0 ? 0
                : (nowTotalRxBytes - lastTotalRxBytes) * 1000.0 / elapsed / 1024;
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        return String.format(Locale.CHINA, "%.1f kb/s", Math.max(0, speed));
    }

    private long getTotalRxBytes(int uid) {
        // UNSUPPORTED (-1) when the device keeps no traffic stats
        long bytes = TrafficStats.getUidRxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }
}
