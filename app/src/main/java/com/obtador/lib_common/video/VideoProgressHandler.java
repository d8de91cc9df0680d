/*
 * Tracks how far each video in one course has been watched, keeps that record on disk and reports
 * it to the server. The constructor loads the disk copy, merges in the server's positions and
 * starts a 5-second timer. While play() has set a video and playback is not stopped, each tick
 * records the player position through setVideoProgress and may upload. setVideoProgress keeps two
 * sets: the full per-course map that is saved to disk and read by getProgress, and a batch of
 * entries changed since the last successful upload. The timer thread and the network callbacks
 * share both sets and lock on the timer task.
 */
package com.obtador.lib_common.video;

import android.content.Context;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.request.ProgressReq;
import com.obtador.lib_common.data.request.ProgressVideo;
import com.obtador.lib_common.data.request.VideoProgressBean;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.player.view.VideoView;

import io.reactivex.rxjava3.core.Observable;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class VideoProgressHandler {

    /**
     * Prefix of the disk cache key; the course id is appended, so course 12 is stored under
     * "video_progress_12".
     */
    private final static String CACHE_KEY = "video_progress_";

    private Context context;

    /**
     * Server answer from initVideoProgress; it stays null until that answer arrives, which the
     * comment-count methods check for.
     */
    private VideoProgressBean videoProgress;

    private int courseId;
    /**
     * Stays -1 until play() is called; ticks skip any id of 0 or below.
     */
    private int videoId = -1;

    private Timer timer;

    private VideoView playerView;

    /**
     * Seconds counted since play() or since the last successful upload; it is written as the play
     * seconds of each recorded entry.
     */
    private int currentPlayTime = 0;
    /**
     * Seconds counted since play(); uploads do not reset it.
     */
    private int currentPlayTimeTotal = 0;
    private boolean isPlaying = false;

    /**
     * Counted seconds that are never reset; each multiple of 120 triggers an upload and the timer
     * callback.
     */
    private int uploadProgressTime = 0;

    private VoidCallback timerCallback;

    /**
     * Full progress for the course, restored from disk and saved back after every change.
     */
    private ProgressReq progressReq = new ProgressReq();
    /**
     * Only the entries changed since the last successful upload; this batch is what gets sent.
     */
    private ProgressReq progressReqReal = new ProgressReq();

    public VideoProgressHandler(Context context, int courseId) {
        this.courseId = courseId;
        this.context = context;

        initVideoProgress();

        timer = new Timer();
        // First tick after 5 s, then every 5 s; each tick adds 5 to the counters, so they only
        // move in steps of 5 seconds.
        timer.schedule(timerTask, 5000, 5000);
    }

    /**
     * run() is synchronized on this task object, and the network callbacks lock the same object
     * before touching the progress lists.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public synchronized void run() {
            if (videoId <= 0) {
                return;
            }
            if (playerView == null) {
                return;
            }

            if (!isPlaying) {
                return;
            }

            int progress = playerView.getPlayProgress();
            currentPlayTime += 5;
            uploadProgressTime += 5;
            currentPlayTimeTotal += 5;

            setVideoProgress(VideoProgressHandler.this.videoId, progress);

            Timber.d("视频播放进度记录 videoId=%d  time=%d  progress=%d", videoId, currentPlayTime, progress);

            uploadProgress();

            // uploadProgressTime only grows by 5, so this holds on every 24th counted tick (120,
            // 240, ...), the same tick on which uploadProgress actually sends.
            if (uploadProgressTime % 120 == 0) {
                if (timerCallback != null) {
                    timerCallback.done();
                }
                App.getAppVM().watchVideoProgress.postValue(videoId);
            }
        }
    };


    public void setPlayerView(VideoView player) {
        this.playerView = player;
        // On completion the position is set to the full duration, so the video is stored as
        // watched to the end. Since playback has stopped, uploadProgress posts it right away.
        player.setOnCompletionListener(() -> {
            stop();
            if (videoId != -1) {
                setVideoProgress(VideoProgressHandler.this.videoId, player.getDuration());
                uploadProgress();
                App.getAppVM().watchVideoProgress.postValue(videoId);
            }
        });
    }

    /**
     * 拉取进度信息
     */
    private void initVideoProgress() {
        // A cached object of any other type is ignored and the empty request is kept.
        Object cache = CacheDiskUtils.getInstance().getSerializable(CACHE_KEY + courseId);
        if (cache != null && cache instanceof ProgressReq) {
            progressReq = ((ProgressReq) cache);
        }

        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpApi.GET_VIDEO_PROGRESS)
                .params("from", "app", new boolean[0]))
                .params("course_id", courseId, new boolean[0]))
                .converter(new JsonCallBack<HttpResult<VideoProgressBean>>() {}))
                .adapt(new ObservableBody()))
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<VideoProgressBean>() {
                    @Override
                    public void onNext(VideoProgressBean bean) {
                        videoProgress = bean;

                        // Same lock as the timer tick, so a tick never reads the list in the
                        // middle of the merge.
                        synchronized (timerTask) {
                            boolean exist = false;
                            for (VideoProgressBean.VideoBean videoBean : bean.getVideos()) {
                                //课程接口返回的视频进度在内存中找不到，添加
                                int index = ListUtil.findFirstIndex(progressReq.getVideos(), video -> video.getVideoId() == videoBean.getVid());
                                if (index == -1) {
                                    ProgressVideo video = new ProgressVideo();
                                    video.setCourseId(courseId);
                                    video.setPlaySecond(0);
                                    video.setProgressSecond(videoBean.getS());
                                    video.setVideoId(videoBean.getVid());
                                    progressReq.getVideos().add(video);
                                } else {
                                    //否则只在接口返回的进度更大时覆盖
                                    ProgressVideo video = progressReq.getVideos().get(index);
                                    if (videoBean.getS() > video.getProgressSecond()) {
                                        // exist only turns true when the server is ahead on a
                                        // video already known locally; newly added entries never
                                        // set it.
                                        exist = true;
                                        video.setProgressSecond(videoBean.getS());
                                    }
                                }
                                // A catalog built before this answer takes the merged position too.
                                App.getAppVM().watchVideoProgress.setValue(videoBean.getVid());
                            }
                            // The server's last video wins when it was ahead on some video or when
                            // no local last video exists, so a local lastVid of 0 takes the
                            // server's value.
                            if (exist || progressReq.getLastVid() <= 0) {
                                progressReq.setLastVid(bean.getLastVid());
                            }
                        }
                    }
                });
    }

    /**
     * Any stored value of 0 or below comes back as 0, meaning no last video.
     */
    public int getLastVideoId() {
        if (progressReq.getLastVid() <= 0) {
            return 0;
        }
        return progressReq.getLastVid();
    }

    /**
     * Stored position in seconds for the video, or 0 when none is recorded.
     */
    public int getProgress(int videoId) {
        int index = ListUtil.findFirstIndex(progressReq.getVideos(), video -> video.getVideoId() == videoId);
        if (index == -1) {
            return 0;
        }
        int progress = progressReq.getVideos().get(index).getProgressSecond();
        return progress;
    }

    /**
     * @param ms 播放位置，单位毫秒
     */
    public void setVideoProgress(int videoId, int ms) {
        // Uses the play seconds counted so far as the play time of the entry.
        setVideoProgress(videoId, ms, currentPlayTime);
    }

    /**
     * Records one video's position in both sets and writes the full set to disk on every call,
     * which for the timer means every 5 seconds of play. Ids of 0 or below are ignored.
     */
    public void setVideoProgress(int videoId, int ms, int time) {
        if (videoId <= 0) {
            return;
        }

        // Integer division drops the remainder, so 95400 ms becomes 95 s.
        int progress = ms / 1000;

        ProgressVideo video = null;
        int index = ListUtil.findFirstIndex(progressReq.getVideos(), video1 -> video1.getVideoId() == videoId);
        if (index != -1) {
            video = progressReq.getVideos().get(index);
            video.setVideoId(videoId);
            video.setProgressSecond(progress);
            video.setPlaySecond(time);
            video.setCourseId(courseId);
        } else {
            video = new ProgressVideo();
            video.setVideoId(videoId);
            video.setProgressSecond(progress);
            video.setPlaySecond(time);
            video.setCourseId(courseId);
            progressReq.getVideos().add(video);
        }

        // The old entry is removed before the shared object is added, so each video appears at
        // most once in the batch.
        for (int i = 0; i < progressReqReal.getVideos().size(); i++) {
            if (progressReqReal.getVideos().get(i).getVideoId() == videoId) {
                progressReqReal.getVideos().remove(i);
                break;
            }
        }
        progressReqReal.getVideos().add(video);
        progressReqReal.setLastVid(videoId);

        CacheDiskUtils.getInstance().put(CACHE_KEY + courseId, progressReq);
    }

    /**
     * While playing, it sends only on 120-second marks; once stopped, any call sends at once. The
     * batch is serialized at the moment of the call.
     */
    private void uploadProgress() {
        if (isPlaying && uploadProgressTime % 120 != 0) {
            return;
        }

        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(HttpApi.UPLOAD_VIDEO_PROGRESS)
                .upJson(App.getGson().toJson(progressReqReal)))
                .isSpliceUrl(true))
                .converter(new JsonCallBack<HttpResult<Void>>() {}))
                .adapt(new ObservableBody()))
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Timber.d("上传视频进度成功");

                        // Entries recorded after this report play seconds counted since this
                        // upload.
                        currentPlayTime = 0;

                        // Cleared under the timer lock; when an upload does not succeed the batch
                        // stays and goes out with the next one.
                        synchronized (timerTask) {
                            progressReqReal.getVideos().clear();
                        }
                    }
                });
    }

    /**
     * Starts counting for a new video: the per-video counters restart from 0 and it becomes the
     * local last video. uploadProgressTime is kept, so the 120-second cadence carries across
     * videos.
     */
    public void play(int videoId) {
        this.videoId = videoId;
        currentPlayTime = 0;
        currentPlayTimeTotal = 0;
        isPlaying = true;

        progressReq.setLastVid(videoId);
    }

    /**
     * Resumes counting without resetting any counter, unlike play().
     */
    public void restore() {
        isPlaying = true;
    }

    /**
     * Stops counting: ticks return early, and the next uploadProgress call sends right away.
     */
    public void stop() {
        isPlaying = false;
    }

    public int getCurrentPlayTimeTotal() {
        return currentPlayTimeTotal;
    }

    /**
     * Cancels the timer for good, so no further ticks run, and drops the player reference.
     */
    public void unRegister() {
        timer.cancel();
        playerView = null;
    }

    /**
     * Comment count for a video from the server answer; 0 when the answer has not arrived, has no
     * list or lacks the video.
     */
    public int getVideoCommentCount(int videoId) {
        if (videoProgress == null) {
            return 0;
        }
        if (videoProgress.getVideos() == null) {
            return 0;
        }

        int index = ListUtil.findFirstIndex(videoProgress.getVideos(), vb -> vb.getVid() == videoId);
        if (index == -1) {
            return 0;
        }

        int count = videoProgress.getVideos().get(index).getC();
        return count;
    }

    /**
     * Adds one to the local count; a video missing from the list is added at 0 first, so its count
     * becomes 1. Does nothing before the server answer arrives.
     */
    public void setVideoCommentCount(int videoId) {
        if (videoProgress == null) {
            return;
        }
        if (videoProgress.getVideos() == null) {
            return;
        }

        int index = ListUtil.findFirstIndex(videoProgress.getVideos(), vb -> vb.getVid() == videoId);
        VideoProgressBean.VideoBean videoBean;
        if (index == -1) {
            videoBean = new VideoProgressBean.VideoBean();
            videoBean.setVid(videoId);
            videoBean.setC(0);
            videoProgress.getVideos().add(videoBean);
        } else {
            videoBean = videoProgress.getVideos().get(index);
        }

        videoBean.setC(videoBean.getC() + 1);
    }

    public void setTimerCallback(VoidCallback callback) {
        this.timerCallback = callback;
    }

}
