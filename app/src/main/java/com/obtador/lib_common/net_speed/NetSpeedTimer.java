package com.obtador.lib_common.net_speed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Measures the app's download speed on a timer: after the delay, then every period, it sends the
 * handler a message with what NET_SPEED_TIMER_DEFAULT and the speed text as obj.
 */
public class NetSpeedTimer {
    public static final int NET_SPEED_TIMER_DEFAULT = 101010;

    private final Context context;
    private final NetSpeed netSpeed;
    private final Handler handler;
    private long delayTime;
    private long periodTime = 1000;
    private Timer timer;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.context = context;
        this.netSpeed = netSpeed;
        this.handler = handler;
    }

    public NetSpeedTimer setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public NetSpeedTimer setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
        return this;
    }

    /**
     * Starts measuring; a running timer is replaced.
     */
    public void startSpeedTimer() {
        stopSpeedTimer();
        int uid = context.getApplicationInfo().uid;
        timer = new Timer("net-speed", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage(NET_SPEED_TIMER_DEFAULT, netSpeed.getNetSpeed(uid));
                handler.sendMessage(message);
            }
        }, delayTime, periodTime);
    }

    public void stopSpeedTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
