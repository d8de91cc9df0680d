/* Stand-in for VideoView of the in-house player view (com.player.view, not served), which wrapped
 * the Aliyun VOD player and its native decoder. Neither exists here, so the picture is a black
 * FrameLayout; around it this answers as a player does. play() loads the head of the source on a
 * thread of its own (a file or url, or a vid from the VOD host: the app's host, system property
 * bxmm.host, with the source's STS token) for the media's duration, then reports prepared on the
 * main thread and plays: the position runs with the clock (SystemClock.uptimeMillis) from where
 * seekTo put it, stops on pause, and at the end the completion listener is called. A source that
 * can't be loaded never prepares. changeScreenMode keeps the mode and tells the ViewStateCallback. */
package com.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class VideoView extends FrameLayout {

    private static final String TAG = "VideoView";

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::complete;
    private Activity activity;
    private int refreshInterval;
    private ViewGroup parentLayout;
    private ViewStateCallback stateCallback;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private AliyunVideoSource source;
    private volatile int duration;
    private volatile int position;
    /** Clock time the position was last set while playing; -1 while not playing. */
    private volatile long playingSince = -1;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void init(Activity activity, int refreshInterval, ViewGroup parentLayout) {
        this.activity = activity;
        this.refreshInterval = refreshInterval;
        this.parentLayout = parentLayout;
    }

    public void setStateCallback(ViewStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /** Loads the source's head ("... duration=<seconds>") off the main thread, then prepares and plays. */
    public void play(AliyunVideoSource source) {
        handler.removeCallbacks(end);
        this.source = source;
        duration = 0;
        position = 0;
        playingSince = -1;
        new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(open(source), StandardCharsets.UTF_8))) {
                int seconds = Integer.parseInt(in.readLine().replaceAll(".*duration=(\\d+).*", "$1"));
                handler.post(() -> prepared(source, seconds * 1000));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "video can't be loaded: " + e);
            }
        }, "video-load").start();
    }

    private static InputStream open(AliyunVideoSource source) throws IOException {
        if (source.url != null && !source.url.isEmpty()) {
            return source.url.contains("://") ? new URL(source.url).openStream() : new FileInputStream(source.url);
        }
        return AliyunVidSts.vodFile(source.vId, source.token).openStream();
    }

    private void prepared(AliyunVideoSource loaded, int ms) {
        if (loaded != source) {
            return;
        }
        duration = ms;
        position = Math.min(position, ms);
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(end, duration - position);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
    }

    public void seekTo(int ms) {
        position = Math.max(0, playingSince < 0 ? ms : Math.min(ms, duration));
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
            handler.removeCallbacks(end);
            handler.postDelayed(end, duration - position);
        }
    }

    /** Position in milliseconds. */
    public int getPlayProgress() {
        long since = playingSince;
        return since < 0 ? position : (int) Math.min(duration, position + SystemClock.uptimeMillis() - since);
    }

    /** Duration in milliseconds; 0 until prepared. */
    public int getDuration() {
        return duration;
    }

    public void pause() {
        position = getPlayProgress();
        playingSince = -1;
        handler.removeCallbacks(end);
    }

    private void complete() {
        position = duration;
        playingSince = -1;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        if (mode == null || mode == screenMode) {
            return;
        }
        screenMode = mode;
        if (stateCallback != null) {
            if (mode == AliyunScreenMode.Full) {
                stateCallback.fullScreen();
            } else {
                stateCallback.exitFullScreen();
            }
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(end);
        source = null;
        stateCallback = null;
        onPreparedListener = null;
        onCompletionListener = null;
        activity = null;
        parentLayout = null;
    }
}
