/*
 * Shows a countdown split into day, hour, minute, second and sub-second text views from an
 * inflated data-binding layout, and refreshes it every 100 ms. setTime paints the start value at
 * once, replaces any running TimeDown and records an end time on the elapsed-realtime clock.
 * onTick repeats the same formatting, and onFinish writes "00" into the four digit views and
 * notifies the listener. Detaching cancels the timer, and reattaching rebuilds it from the stored
 * end time so the count keeps following the clock while off screen.
 */
package com.obtador.lib_common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.databinding.GroupTime;
import com.obtador.lib_common.utils.TimeUtils;

/**
 * 组合的时间控件
 */
public class GroupTimeView extends FrameLayout {

    /**
     * Binding created once in init and reused by every update and style setter.
     */
    private GroupTime inflate;
    /**
     * Day part of the latest formatted value, returned by getDay; it stays "0" until setTime or a
     * tick has run.
     */
    private String currentDay="0";
    /**
     * Read on every update, so a change made through setShowDay also takes effect at the next
     * tick.
     */
    private boolean isShowDay;
    private TimeDown timeDown;
    /**
     * Elapsed-realtime deadline of the current count, or 0 after closeTimeDown; onAttachedToWindow
     * uses it to resume.
     */
    private long endTime;

    public GroupTimeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GroupTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public GroupTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate = (GroupTime) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_group_time_view, GroupTimeView.this, true);
    }

    /**
     * 开始计时
     * @param mills 倒计时的毫秒数
     */
    public void setTime(long mills) {
        if (inflate==null)return;
        // Index 0 is the day count, and 1 to 4 fill hour, minute, second and millsecond; any other
        // result leaves both the display and the timer unchanged.
        String[] times = TimeUtils.formatTimeArray(mills);
        if (times == null || times.length != 5) return;
        currentDay = times[0];
        if (times[0].equals("0")) {
            inflate.day.setVisibility(GONE);
        }
        if (isShowDay) {
            inflate.day.setVisibility(VISIBLE);
            inflate.day.setText(String.format("%s天", times[0]));
        } else {
            inflate.day.setVisibility(GONE);
        }
        inflate.hour.setText(times[1]);
        inflate.minute.setText(times[2]);
        inflate.second.setText(times[3]);
        inflate.millsecond.setText(times[4]);
        // Both branches start a fresh 100 ms timer for the full mills, and the old one is
        // cancelled first so two timers never write the same views.
        if (timeDown == null) {
            timeDown = new TimeDown(mills, 100);
            timeDown.start();
        } else {
            closeTimeDown();
            timeDown = new TimeDown(mills, 100);
            timeDown.start();
        }
        // Set after closeTimeDown, which zeroes endTime. elapsedRealtime keeps counting through
        // sleep and ignores wall-clock changes. Example: setTime(10000) at elapsed 5000 stores
        // 15000.
        endTime = SystemClock.elapsedRealtime() + mills;


    }

    /**
     * 关闭倒计时
     */
    public synchronized void closeTimeDown() {
        if (timeDown!=null){
            timeDown.cancel();
        }
        // A zero end time tells onAttachedToWindow not to restart this count.
        endTime = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Continuing the example: detaching at 8000 and reattaching at 12000 gives remaining 3000,
        // so a new 3000 ms timer starts and the digits jump to the real remaining time.
        long remaining = endTime - SystemClock.elapsedRealtime();
        // If the deadline passed while detached, nothing restarts, so onFinish does not run and
        // the last shown digits stay.
        if (timeDown != null && endTime != 0 && remaining > 0) {
            timeDown.cancel();
            timeDown = new TimeDown(remaining, 100);
            timeDown.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while off screen; endTime is kept for the resume in onAttachedToWindow.
        if (timeDown != null) {
            timeDown.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置天数文字大小 单位：sp
     */
    public void setDayTextSize(int size) {
        if (inflate==null)return;
        // 0 means "not set" and keeps the current size.
        if (size != 0) {
            inflate.day.setTextSize(size);
        }
    }

    /**
     * 设置背景圆形背景
     */
    public void setBgResourse(@DrawableRes int resourse) {
        if (inflate==null)return;
        if (resourse != 0) {
            inflate.hour.setBackgroundResource(resourse);
            inflate.minute.setBackgroundResource(resourse);
            inflate.second.setBackgroundResource(resourse);
            inflate.millsecond.setBackgroundResource(resourse);
        }
    }

    /**
     * 时间分割符的颜色值
     */
    public void setTimeSplitColor(int stringRes) {
        // Only the three separator views change; the digit views keep their color.
        inflate.hourUnit.setTextColor(App.getSafeColor(stringRes));
        inflate.minuteUnit.setTextColor(App.getSafeColor(stringRes));
        inflate.secondUnit.setTextColor(App.getSafeColor(stringRes));
    }

    /**
     * 设置时分秒文字大小 单位：sp
     */
    public void setTimeTextSize(int size) {
        if (inflate==null)return;
        if (size != 0) {
            inflate.hour.setTextSize(size);
            inflate.minute.setTextSize(size);
            inflate.second.setTextSize(size);
            inflate.millsecond.setTextSize(size);
            inflate.hourUnit.setTextSize(size);
            inflate.minuteUnit.setTextSize(size);
            inflate.secondUnit.setTextSize(size);
        }
    }

    /**
     * 设置时分秒文字颜色
     */
    public void setTimeTextColor(@ColorRes int resource) {
        if (inflate==null)return;
        if (resource != 0) {
            inflate.hour.setTextColor(App.getSafeColor(resource));
            inflate.minute.setTextColor(App.getSafeColor(resource));
            inflate.second.setTextColor(App.getSafeColor(resource));
            inflate.millsecond.setTextColor(App.getSafeColor(resource));
        }
    }

    /**
     * 设置是否显示倒计时天数
     */
    public void setShowDay(boolean showDay) {
        // Stored before the null check so the flag still drives later setTime and tick updates.
        isShowDay = showDay;
        if (inflate==null)return;
        inflate.day.setVisibility(isShowDay?VISIBLE:GONE);
    }

    public String getDay(){
        return currentDay;
    }
    /**
     * Optional callback run from onFinish; while it is null, finishing only resets the digits.
     */
    private TimeDownFinish timeDownFinish;

    /**
     * An inner class, so its callbacks reach inflate, currentDay and isShowDay of the enclosing
     * view; every instance here is built with a 100 ms interval.
     */
    private class TimeDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Same formatting as setTime, applied to the remaining milliseconds so the views and
            // currentDay follow the countdown.
            if (inflate == null) return;
            String[] times = TimeUtils.formatTimeArray(millisUntilFinished);
            if (times == null || times.length != 5) return;
            currentDay = times[0];
            if (times[0].equals("0")) {
                inflate.day.setVisibility(GONE);
            }
            if (isShowDay) {
                inflate.day.setVisibility(VISIBLE);
                inflate.day.setText(String.format("%s天", times[0]));
            } else {
                inflate.day.setVisibility(GONE);
            }
            inflate.hour.setText(times[1]);
            inflate.minute.setText(times[2]);
            inflate.second.setText(times[3]);
            inflate.millsecond.setText(times[4]);
        }

        @Override
        public void onFinish() {
            // The day view and currentDay keep the values from the last tick.
            inflate.hour.setText("00");
            inflate.minute.setText("00");
            inflate.second.setText("00");
            inflate.millsecond.setText("00");
            if (timeDownFinish != null) {
                timeDownFinish.finish();
            }
        }
    }

    /**
     * 倒计时结束监听接口
     */
    public interface TimeDownFinish {

        public void finish();
    }

    public void setTimeDownFinishListener(TimeDownFinish downFinish) {
        this.timeDownFinish = downFinish;
    }
}
