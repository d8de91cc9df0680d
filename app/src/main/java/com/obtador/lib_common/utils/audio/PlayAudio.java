/*
 * Wraps one MediaPlayer that plays a single audio source, with all times exposed in seconds.
 * init() builds the player and prepares it asynchronously; a play() call made before preparation
 * finishes is stored as an Event and run by the prepared listener. While playing, a Timer reports
 * duration and position to the AudioProgress listener once a second and keeps currentPosition
 * current. release() sets isRelease so late callbacks stop reporting; set the listener before
 * init() so the duration is reported and stored.
 */
package com.obtador.lib_common.utils.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;

import com.obtador.lib_common.function.Consumer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放音频类
 */
public class PlayAudio {
    private MediaPlayer player;
    private AudioProgress audioProgress;
    private Timer timer;
    private Event event;
    private int duration;
    private int currentPosition;
    private boolean isPrepared;
    private boolean isRelease;

    /**
     * An empty name only resets the two flags and leaves any earlier player in place. Otherwise
     * the old player and timer are discarded before a fresh player is built.
     */
    public void init(String name) {
        isRelease = false;
        isPrepared = false;
        if (TextUtils.isEmpty(name))
            return;
        // Locked on this, like the timer task and release(), so a tick never reads a player that
        // is being swapped out.
        synchronized (this) {
            if (player != null)
                player.release();
            if (timer != null)
                timer.cancel();
            player = new MediaPlayer();
        }
        try {
            player.setDataSource(name);
            player.setScreenOnWhilePlaying(true);
            // Runs any play() deferred in event. The duration is stored only if a listener exists,
            // e.g. 125400 ms becomes 125 s.
            player.setOnPreparedListener(mp -> {
                isPrepared = true;
                if (event != null)
                    event.done();
                if (audioProgress != null) {
                    duration = mp.getDuration() / 1000;
                    audioProgress.duration(duration);
                }
            });
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Converts percent of the millisecond duration into seconds: 200000 ms at 50% gives
        // 200000*50/100000 = 100.
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (audioProgress != null && !isRelease) {
                audioProgress.bufferProgress(player.getDuration() * percent / 100000);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (audioProgress != null && !isRelease) {
                audioProgress.onCompletion();
            }
        });
    }

    /**
     * Takes seconds and converts them to milliseconds; it does not wait for preparation.
     */
    public void seekTo(int current) {
        if (player != null) {
            player.seekTo(current * 1000);
        }
    }

    /**
     * Skips ahead 10 s but clamps to the end: at 55000 of 60000 ms the target is 65000, so it
     * seeks to 60000 and reports 60.
     */
    public void seekUp10(Consumer<Integer> consumer) {
        if (player != null && isPrepared) {
            int currentTime = player.getCurrentPosition();
            int duration = player.getDuration();
            int current = currentTime + 10000;
            if (current > duration) {
                currentPosition = duration / 1000;
                player.seekTo(duration);
                if (consumer != null) {
                    consumer.accept(duration / 1000);
                }
            } else {
                player.seekTo(current);
                if (consumer != null) {
                    consumer.accept(currentPosition = current / 1000);
                }
            }
        }
    }

    /**
     * Skips back 10 s and clamps at zero: at 4000 ms the target is -6000, so it seeks to 0 and
     * reports 0.
     */
    public void seekDown10(Consumer<Integer> consumer) {
        if (player != null && isPrepared) {
            int currentTime = player.getCurrentPosition();
            int current = currentTime - 10000;
            if (current < 0) {
                player.seekTo(currentPosition = 0);
                if (consumer != null) {
                    consumer.accept(0);
                }
            } else {
                player.seekTo(current);
                if (consumer != null) {
                    consumer.accept(currentPosition = current / 1000);
                }
            }
        }
    }

    /**
     * Before preparation, only the latest call is kept, because event holds a single action. In
     * both branches the progress timer is restarted before start().
     */
    public void play() {
        if (!isPrepared) {
            event = () -> {
                timeDown();
                player.start();
                if (audioProgress != null) {
                    audioProgress.onPlaying();
                }
            };
        } else {
            timeDown();
            player.start();
            if (audioProgress != null) {
                audioProgress.onPlaying();
            }
        }
    }

    /**
     * Needs a player from init() and, when playing, the timer started by play(). Cancelling the
     * timer halts progress ticks until the next play().
     */
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            timer.cancel();
            if (audioProgress != null) {
                audioProgress.onPause();
            }
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Clearing event stops a deferred play() from running. With player null, isPlaying() returns
     * false until init() is called again.
     */
    public synchronized void release() {
        isRelease = true;
        isPrepared = false;
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        player = null;
        timer = null;
        event = null;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * Replaces any running timer, so only one ticker exists. The task fires at once and then every
     * 1000 ms on the Timer's background thread.
     */
    private void timeDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public synchronized void run() {
                synchronized (PlayAudio.this) {
                    if (audioProgress != null && !isRelease && player != null) {
                        audioProgress.progress(player.getDuration() / 1000,
                                currentPosition = player.getCurrentPosition() / 1000);
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * A single-slot action run once preparation completes.
     */
    private interface Event {
        void done();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * The last second recorded by a tick or a seek, not a live query of the player.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setAudioProgressListener(AudioProgress audioProgress) {
        this.audioProgress = audioProgress;
    }

    /**
     * All values are whole seconds. progress() arrives on the Timer thread, and the other
     * callbacks come from MediaPlayer listeners.
     */
    public interface AudioProgress {
        void duration(int duration);

        void progress(int duration, int position);

        void bufferProgress(int bufferProgress);

        void onPlaying();

        void onCompletion();

        void onPause();
    }

    /**
     * Ignored unless the player is currently playing on API 23 or later, so a speed set while
     * paused is lost.
     */
    public void setPlayerSpeed(float speed) {
        if (player != null && player.isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams playbackParams = player.getPlaybackParams();
            playbackParams.setSpeed(speed);
            player.setPlaybackParams(playbackParams);
        }
    }
}
