/* Stand-in for VideoView of the in-house player view (com.player.view, not served), which wrapped
 * the Aliyun VOD player and its native decoder. Neither exists here, so this is a black
 * FrameLayout that plays nothing: play() keeps the source and logs that it can't be played, and
 * the prepared and completion listeners are never called. seekTo keeps the position, which
 * getPlayProgress returns; changeScreenMode keeps the mode and tells the ViewStateCallback. */
package com.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;

public class VideoView extends FrameLayout {

    private static final String TAG = "VideoView";

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private Activity activity;
    private int refreshInterval;
    private ViewGroup parentLayout;
    private ViewStateCallback stateCallback;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private AliyunVideoSource source;
    private int position;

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

    /** There is no player to hand the source to: it is kept, nothing is shown and nothing prepares. */
    public void play(AliyunVideoSource source) {
        this.source = source;
        this.position = 0;
        Log.w(TAG, "video can't be played: no video player on this device ("
                + (source.url != null && !source.url.isEmpty() ? source.url : "vid " + source.vId) + ")");
    }

    public void seekTo(int ms) {
        this.position = Math.max(0, ms);
    }

    /** Position in milliseconds: where the last seek put it. */
    public int getPlayProgress() {
        return position;
    }

    /** Duration in milliseconds; 0, since no video is ever loaded. */
    public int getDuration() {
        return 0;
    }

    /** Nothing plays, so there is nothing to pause. */
    public void pause() {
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
        source = null;
        stateCallback = null;
        onPreparedListener = null;
        onCompletionListener = null;
        activity = null;
        parentLayout = null;
    }
}
