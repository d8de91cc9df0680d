/*
 * Manages video downloads and playback credentials through one shared downloader, and mirrors each
 * download's state into the Room video table. STS credentials are held in the static courseSts and
 * fetched over HTTP when missing. Once a download or playback starts, a single timer refetches
 * them every 29 minutes, and the downloader's refresh callback reads them on demand. A download
 * request runs through startVideoDownloadSts and startVideoDownload, which lazily build the
 * downloader and queue the vid. The listener's onPrepared then starts it, and every listener event
 * goes to the callback registered for that vid and, for most events, to updateVideoDB. playVideo
 * plays a downloaded local file first, then a plain URL, then a vid with credentials.
 */
package com.obtador.lib_common.video;

import android.text.TextUtils;

import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.VideoDownloadCallback;
import com.obtador.lib_common.data.model.VideoModel;
import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.function.VoidCallback;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.FileUtils;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.ListUtil;
import com.obtador.lib_common.utils.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.player.view.AliyunVideoSource;
import com.player.view.VideoView;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * 下载和sts相关服务
 */
public class DownloadService {

    /**
     * Log tag for every Timber call in this class.
     */
    private static final String TAG = DownloadService.class.getSimpleName();

    /**
     * Null until the first successful refreshSts, and replaced as a whole on each refresh; read
     * when queuing, playing and refreshing credentials inside the downloader.
     */
    public static CourseDetailSts courseSts;
    /**
     * Null means the downloader is not set up yet or setup failed; each entry point checks it, and
     * most call initVideoDownloader first.
     */
    private static AliyunDownloadManager downloadManager;
    /**
     * Set once by startStsTimer and never cleared here, so at most one refresh timer exists per
     * process.
     */
    private static Timer timer;

    /**
     * Signature file copied from the app onto storage so the downloader can read it.
     */
    private static final String FILE_VIDEO_IMAGE_NAME = "android.dat";//视频签名文件
    /**
     * Download folder relative to the SD path; playVideo falls back to the same "/z/z/" suffix
     * under the old root.
     */
    public static final String FILE_VIDEO_PATH = FileUtils.getRootPath(App.getApp().getPackageName()) + "/z/z/";
    /**
     * Built from the same root path and file name used as the copy destination in
     * initVideoDownloader, prefixed later with the SD path.
     */
    private static final String FILE_VIDEO_IMAGE_PATH = FileUtils.getRootPath(App.getApp().getPackageName()) + "/" + FILE_VIDEO_IMAGE_NAME;


    /**
     * 存放课程相应视频的下载回调
     *
     * key （assic-vid）
     */
    private static final Map<String, VideoDownloadCallback> videoDownloadListenerMap = new HashMap<>();


    /**
     * 视频下载器初始化
     */
    private static void initVideoDownloader() {
        // Any failure here is reported by toast and log and leaves downloadManager null, so the
        // caller can check it after this returns.
        try {
            // Only logged; the same concatenation is repeated below for the download dir.
            String sdDir = FileUtils.getSDPath() + FILE_VIDEO_PATH;
            Timber.tag(TAG).d(sdDir);

            //sd卡中视频签名文件存放路径
            FileUtils.copyAndroidDatFile(App.getApp().getApplicationContext(),
                    FileUtils.getSDPath() + FileUtils
                            .getRootPath(App.getApp().getPackageName()), FILE_VIDEO_IMAGE_NAME);

            // Assigned before configuration, so a later exception must reset it, as done in the
            // catch block.
            downloadManager = AliyunDownloadManager.getInstance(App.getApp().getApplicationContext());

            // Points the downloader at the copied signature file and the download folder, and
            // allows one download at a time.
            AliyunDownloadConfig downloadConfig = new AliyunDownloadConfig();
            // 设置密钥路径
            downloadConfig.setSecretImagePath(FileUtils.getSDPath() + FILE_VIDEO_IMAGE_PATH);
            //设置下载目录
            downloadConfig.setDownloadDir(FileUtils.getSDPath() + FILE_VIDEO_PATH);
            //设置同时下载数
            downloadConfig.setMaxNums(1);

            // The config is applied before any prepare or start call can reach the manager.
            downloadManager.setDownloadConfig(downloadConfig);

            //重要！用于在下载时刷新sts
            downloadManager.setRefreshStsCallback((vid, quality, format, title, encript) -> {
                // Reads courseSts when the downloader asks, so credentials replaced by the timer
                // reach long-running downloads; format and encryption arguments are not used.
                AliyunVidSts vidSts = new AliyunVidSts();
                vidSts.setAcId(courseSts.getAccessKeyId());
                vidSts.setAkSceret(courseSts.getAccessKeySecret());
                vidSts.setSecurityToken(courseSts.getSecurityToken());
                vidSts.setTitle(title);
                vidSts.setVid(vid);
                vidSts.setQuality(quality);
                return vidSts;
            });
            // The listener is registered last, so a failed setup never leaves it attached to a
            // half-configured manager.
            downloadManager.addDownloadInfoListener(downloadInfoListener);

        } catch (Exception e) {
            // Clearing the field makes the next caller retry the whole setup instead of using a
            // half-configured manager.
            downloadManager = null;
            T.show("初始化下载器失败");
            Timber.tag(TAG).e(e, "初始化下载器失败");
        }
    }

    /**
     * 视频下载(sts)
     *
     * @param curVideo 视频信息
     */
    public static void startVideoDownloadSts(VideoModel curVideo, VideoDownloadCallback downloadCallback) {
        // Without credentials, the download continues only from refreshSts's onNext; if the
        // request never succeeds, nothing is queued.
        if (courseSts == null) {
            refreshSts(() -> startVideoDownload(curVideo, downloadCallback));
        } else {
            startVideoDownload(curVideo, downloadCallback);
        }
    }

    /**
     * 视频下载(sts)
     *
     * @param curVideo 视频信息
     */
    private static void startVideoDownload(VideoModel curVideo, VideoDownloadCallback downloadCallback) {
        // Lazy setup with one retry; if it still fails, the user has already seen the setup toast
        // and the request is dropped.
        if (downloadManager == null) {
            initVideoDownloader();
            if (downloadManager == null) {
                return;
            }
        }

        //存放课程相应视频的下载回调
        if (downloadCallback != null) {
            // Registered before queuing so the first events for this vid already reach it; a newer
            // callback for the same vid replaces the old one.
            videoDownloadListenerMap.put(curVideo.getAlivid(), downloadCallback);
        }

        // Credentials for a fresh prepare; they are used only in the new-or-completed branches
        // below.
        AliyunVidSts vidSts = new AliyunVidSts();
        vidSts.setAcId(courseSts.getAccessKeyId());
        vidSts.setAkSceret(courseSts.getAccessKeySecret());
        vidSts.setSecurityToken(courseSts.getSecurityToken());
        vidSts.setVid(curVideo.getAlivid());

        // Looks up an existing queue entry by vid. Wait, Prepare or Start returns early with a
        // toast, with no DB write and no timer. Complete removes the entry and prepares it again,
        // a re-download. Any other status resumes the entry directly, skipping prepare.
        int idx = ListUtil.findFirstIndex(downloadManager.getDownloadingMedias(), i -> i.getVid().equals(curVideo.getAlivid()));
        if (idx != -1) {
            AliyunDownloadMediaInfo downloadingMediaInfo = downloadManager.getDownloadingMedias().get(idx);
            if (downloadingMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait ||
                    downloadingMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare ||
                    downloadingMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                T.show("视频已在下载中");
                return;
            } else if (downloadingMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                downloadManager.removeDownloadMedia(downloadingMediaInfo);
                downloadManager.prepareDownloadMedia(vidSts);
            } else {
                Timber.d("视频已在下载队列中");
                videoDownload(downloadingMediaInfo);
            }
        } else {
            // A vid not in the queue is only prepared here; onPrepared starts the actual download.
            downloadManager.prepareDownloadMedia(vidSts);
            Timber.d("从队列中恢复下载");
        }

        // Writes the model's fields with dlState 3 before any download event; later events
        // overwrite dlState from the downloader status.
        updateVideoDB(curVideo, null);
        T.show("视频已开始下载");
        // Keeps credentials fresh for as long as the download may run.
        startStsTimer();
    }

    /**
     * 停止下载
     *
     * @param vid             课程视频标识
     * @param removeFromQueue 停止下载成功后是否同时将视频从下载队列中移除
     */
    public static void stopVideoDownload(String vid, boolean removeFromQueue) {
        if (downloadManager == null) {
            return;
        }

        // Every queue entry matching the vid is stopped; onStop then updates its callback and DB
        // row.
        for (AliyunDownloadMediaInfo mediaInfo : downloadManager.getDownloadingMedias()) {
            if (mediaInfo.getVid().equals(vid)) {
                downloadManager.stopDownloadMedia(mediaInfo);
                if (removeFromQueue) {
                    downloadManager.removeDownloadMedia(mediaInfo);
                    Timber.i("停止视频时已从下载队列移除");
                }
            }
        }
    }

    /**
     * 停止所有下载
     */
    public static void stopVideoDownloadAll() {
        if (downloadManager == null) {
            return;
        }

        // Stops the whole queue in one call; the manager stays set up and the callbacks stay
        // registered.
        List<AliyunDownloadMediaInfo> downloadingMediaInfos = downloadManager.getDownloadingMedias();
        downloadManager.stopDownloadMedias(downloadingMediaInfos);
    }

    /**
     * 下载器下载视频
     *
     * @param downloadingMediaInfo 下载视频信息
     */
    private static void videoDownload(AliyunDownloadMediaInfo downloadingMediaInfo) {
        // Same lazy setup as startVideoDownload, because onPrepared can also reach this method.
        if (downloadManager == null) {
            initVideoDownloader();
            if (downloadManager == null) {
                return;
            }
        }
        Timber.d("视频开始下载 %s", GsonUtil.get().toJson(downloadingMediaInfo));

        // Adds the entry only if no queued item has the same vid, which avoids duplicates when
        // resuming an entry taken from the queue.
        int idx = ListUtil.findFirstIndex(downloadManager.getDownloadingMedias(), i -> i.getVid().equals(downloadingMediaInfo.getVid()));
        if (idx == -1) {
            downloadManager.addDownloadMedia(downloadingMediaInfo);
        }

        downloadManager.startDownloadMedia(downloadingMediaInfo);
    }

    /**
     * 下载器回调
     */
    private static AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {

        /**
         * 视频准备完成时回调
         * @param downloadMediaInfo
         */
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> downloadMediaInfo) {
            // Prepare completion starts each prepared item at once, which is what turns
            // prepareDownloadMedia into a running download.
            Timber.tag(TAG).d("视频下载 >> onPrepared");
            for (AliyunDownloadMediaInfo mediaInfo : downloadMediaInfo) {
                VideoDownloadCallback calback = videoDownloadListenerMap.get(mediaInfo.getVid());
                if (calback != null) {
                    calback.callback(mediaInfo);
                }
                videoDownload(mediaInfo);
                updateVideoDB(null, mediaInfo);
            }
        }

        /**
         * 开始下载时回调
         * @param downloadMediaInfo
         */
        @Override
        public void onStart(AliyunDownloadMediaInfo downloadMediaInfo) {
            // Forwards the start event and persists the new status.
            Timber.tag(TAG).d("视频下载 >> onStart  %s", GsonUtil.get().toJson(downloadMediaInfo));
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            updateVideoDB(null, downloadMediaInfo);
        }

        /**
         * 进度回调
         *
         * @param downloadMediaInfo
         * @param percent
         */
        @Override
        public void onProgress(AliyunDownloadMediaInfo downloadMediaInfo, int percent) {
            // Runs on every progress tick, so each tick costs one DB query and one write.
            Timber.tag(TAG).d("视频下载 >> onProgress  %s", percent);
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            updateVideoDB(null, downloadMediaInfo);
        }

        /**
         * 停止下载
         * @param downloadMediaInfo
         */
        @Override
        public void onStop(AliyunDownloadMediaInfo downloadMediaInfo) {
            // Persisting here lets the stored status follow stopVideoDownload and
            // stopVideoDownloadAll.
            Timber.tag(TAG).d("视频下载 >> onStop");
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            updateVideoDB(null, downloadMediaInfo);
        }

        /**
         * 完成下载
         * @param downloadMediaInfo
         */
        @Override
        public void onCompletion(AliyunDownloadMediaInfo downloadMediaInfo) {
            // After the final callback, the vid's callback is dropped and the vid is posted to the
            // app-wide view model so observers learn of completion.
            Timber.tag(TAG).d("视频下载 >> onCompletion");
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            // Later events for this vid reach a callback only if setVideoDownloadListener
            // registers one again.
            videoDownloadListenerMap.remove(downloadMediaInfo.getVid());
            updateVideoDB(null, downloadMediaInfo);

            // The unfinished list is fetched only to be logged.
            List<AliyunDownloadMediaInfo> mediaInfos = downloadManager.getUnfinishedDownload();
            Timber.tag(TAG).d("下载队列未完成 >> %s", GsonUtil.get().toJson(mediaInfos));
            //下载完成后通知
            App.getAppVM().videoDownloadComplet.postValue(downloadMediaInfo.getVid());
        }

        /**
         * 错误回调
         * @param downloadMediaInfo
         * @param code
         * @param msg
         * @param requestId
         */
        @Override
        public void onError(AliyunDownloadMediaInfo downloadMediaInfo, int code, String msg, String requestId) {
            // Notifies the user, logs the details, passes the failed state to the callback, then
            // drops the callback.
            T.show("视频下载错误，请重试");
            Timber.tag(TAG).w("视频下载 >> onError");
            Timber.tag(TAG).e(String.format("%s|%s|%s|%s", msg, requestId, code, GsonUtil.get().toJson(downloadMediaInfo)));
            System.out.println("视频下载错误");
            System.out.println(msg + "|" + requestId + "|" + code);
            System.out.println(GsonUtil.get().toJson(downloadMediaInfo));

            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            // As on completion, a retry must register its callback again.
            videoDownloadListenerMap.remove(downloadMediaInfo.getVid());
            updateVideoDB(null, downloadMediaInfo);

            if (downloadManager != null) {
                // The entry is removed from the queue only when vid, quality and format are all
                // non-empty; otherwise it stays queued.
                if (CommonUtils.isNotEmptyStr(downloadMediaInfo.getVid()) &&
                        CommonUtils.isNotEmptyStr(downloadMediaInfo.getQuality()) &&
                        CommonUtils.isNotEmptyStr(downloadMediaInfo.getFormat())) {
                    downloadManager.removeDownloadMedia(downloadMediaInfo);
                    Timber.d("已从下载队列中移除");
                }
            }
        }

        /**
         * 等待下载回调
         * @param downloadMediaInfo
         */
        @Override
        public void onWait(AliyunDownloadMediaInfo downloadMediaInfo) {
            // Waiting in the queue (one download at a time) is stored like any other status.
            Timber.tag(TAG).d("视频下载 >> onWait");
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
            updateVideoDB(null, downloadMediaInfo);
        }

        /**
         * 下载列表内容更新回调
         * @param downloadMediaInfo
         * @param index
         */
        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo downloadMediaInfo, int index) {
            // Only notifies the callback; no DB write for index updates.
            Timber.tag(TAG).d("视频下载 >> onM3u8IndexUpdate");
            VideoDownloadCallback calback = videoDownloadListenerMap.get(downloadMediaInfo.getVid());
            if (calback != null) {
                calback.callback(downloadMediaInfo);
            }
        }
    };


    /**
     * 保存（更新）视频相关数据到数据库
     *
     * @param curVideo             视频模型(model和downloadInfo二者之间需要其一不为null)
     * @param downloadMediaInfo 下载信息
     */
    public static void updateVideoDB(VideoModel curVideo, AliyunDownloadMediaInfo downloadMediaInfo) {

        // Key choice: the model's alivid wins; with a null model, downloadMediaInfo must be
        // non-null or this line throws.
        String assicFilm = curVideo != null ? curVideo.getAlivid() : downloadMediaInfo.getVid();

        boolean isContain = false;

        // Loads the existing row so an update keeps fields this call does not set.
        List<Video> list = App.getRoom().videoDao().queryByUrl(assicFilm);
        Video saveVideo = new Video();
        if (!list.isEmpty()) {
            isContain = true;
            saveVideo = list.get(0);
        }

        // Model fields are applied first, with dlState 3 as the initial state.
        if (curVideo != null) {
            saveVideo.videoId = curVideo.getId();
            saveVideo.videoName = curVideo.getVideoName();
            saveVideo.duration = String.valueOf(curVideo.getDuration());
            saveVideo.url = curVideo.getAlivid();
            saveVideo.isFree = String.valueOf(curVideo.getIsFree());
            saveVideo.dlState = 3;
            saveVideo.courseId = curVideo.getCourseId();
        }

        // Applied after the model, so when both are given the converted status replaces the 3 set
        // above.
        if (downloadMediaInfo != null) {
            saveVideo.progress = downloadMediaInfo.getProgress();
            saveVideo.savePath = downloadMediaInfo.getSavePath();
            saveVideo.fileSize = downloadMediaInfo.getSize();
            saveVideo.dlState = VideoStatusUtil.covertVideoStatus(downloadMediaInfo.getStatus());
        }

        Timber.d("准备保存数据 >> %s", GsonUtil.get().toJson(saveVideo));

        // url is assigned here only from the model, so a row built only from download info is
        // saved only if an existing row already had a url.
        if (CommonUtils.isEmptyStr(saveVideo.url)) {//如果url没有设置，不能作为特征值保存
            return;
        }

        // The row found earlier is updated; otherwise a new row is inserted.
        if (isContain) {
            App.getRoom().videoDao().updateAll(saveVideo);
        } else {
            App.getRoom().videoDao().insertAll(saveVideo);
        }
        Timber.tag(TAG).d("数据库视频数据已更新");
    }

    /**
     * 播放视频（sts）
     *
     * @param videoView
     */
    public void playVideoSts(VideoView videoView, String videoName, String videoUrl, String alivid, Consumer<Boolean> playCallback) {
        // Same credential-first pattern as startVideoDownloadSts; playback waits for a successful
        // refresh.
        if (courseSts == null) {
            refreshSts(() -> playVideo(videoView, videoName, videoUrl, alivid, playCallback));
        } else {
            playVideo(videoView, videoName, videoUrl, alivid, playCallback);
        }
    }

    public static void playVideo(VideoView videoView, String videoName, String videoUrl, String alivid, Consumer<Boolean> playCallback) {
        AliyunVideoSource source = new AliyunVideoSource();

        boolean isLocalPlay = false;
        // A local file is used only when the stored row has dlState equal to 1 and a non-empty
        // savePath.
        if (CommonUtils.isNotEmptyStr(alivid)) {//如果有vID,优先获取本地视频
            List<Video> videos = App.getRoom().videoDao().queryByUrl(alivid);
            if (!videos.isEmpty() && videos.get(0).dlState == 1) {
                String savePath = videos.get(0).savePath;
                if (CommonUtils.isNotEmptyStr(savePath)) {
                    source.url = savePath;
                    // vId is cleared so the player takes the url path.
                    source.vId = "";
                    isLocalPlay = true;
                    // When the saved file is gone, the same file name is tried under the old root.
                    // Example: savePath ".../z/z/abc" becomes newSDPath + "abc". The url is
                    // replaced only if that file exists; otherwise the missing path stays.
                    if (!new File(savePath).exists()) {//如路径改变
                        try {
                            String newSDPath = FileUtils.getSDPathOldVideo() + FileUtils.getOldRootPath(App.getApp().getPackageName()) + "/z/z/";
                            String[] splits = savePath.split("/");
                            String realPath = newSDPath + splits[splits.length - 1];
                            if (new File(realPath).exists()) {
                                source.url = realPath;
                            }
                        } catch (Exception e) {
                            Timber.e("视频播放 尝试变更路径失败 %s", source.url);
                        }
                    }

                    Timber.tag(TAG).d("播放本地视频 %s", source.url);

                    // Sets up the downloader so later queue checks see a manager rather than null.
                    if (downloadManager == null) {//如果直接从下载视频播放进来，下载器还没被初始化，这里初始化之
                        initVideoDownloader();
                    }
                }
            }
        }

        // Fallback order: a given videoUrl, else the vid with credentials; without credentials it
        // returns without playing and without calling playCallback.
        if (CommonUtils.isEmptyStr(source.url)) {//播放网络视频
            if (CommonUtils.isNotEmptyStr(videoUrl)) {
                source.url = videoUrl;
            } else {//ali
                source.vId = alivid;
                if (courseSts == null) {
                    Timber.w("缺少sts");
                    return;
                }
                source.id = courseSts.getAccessKeyId();
                source.token = courseSts.getSecurityToken();
                source.sceret = courseSts.getAccessKeySecret();
            }
        }

        // The title is set for local, URL and vid sources alike.
        source.title = videoName;

        videoView.play(source);
        if (playCallback != null) {
            // Tells the caller whether a local file was chosen, even if the fallback path was
            // used.
            playCallback.accept(isLocalPlay);
        }

        // Started after playing so that vid playback keeps receiving refreshed credentials.
        startStsTimer();
    }


    /**
     * 刷新sts接口调用
     */
    private static void refreshSts() {
        // No-callback form used by the timer.
        refreshSts(null);
    }

    /**
     * 刷新sts接口调用
     *
     * @param callback 刷新sts后的回调
     */
    private static void refreshSts(VoidCallback callback) {
        // GET with a timestamp parameter. The response body is converted to HttpResult and passed
        // through the shared transformer. The callback runs only from onNext, after courseSts is
        // replaced.
        OkGo.<HttpResult<CourseDetailSts>>get(HttpApi.VIDEO_STS)
                .params("timstamp", TimeUtils.getTimestamp())
                .converter(new JsonCallBack<HttpResult<CourseDetailSts>>() {
                })
                .adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<CourseDetailSts>() {

                    @Override
                    public void onNext(CourseDetailSts courseDetailSts) {
                        courseSts = courseDetailSts;
                        Timber.tag(TAG).d("刷新STS成功");

                        if (callback != null) {
                            callback.done();
                        }
                    }
                });
    }

    /**
     * 刷新sts定时器，每29分钟自动刷新
     */
    private static void startStsTimer() {
        if (timer != null) {
            return;
        }

        // 1740000 ms is 29 × 60 × 1000, so the first refresh comes 29 minutes after start and then
        // every 29 minutes on the timer's background thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownloadService.refreshSts();
            }
        }, 1740000L, 1740000L);
    }


    /**
     * 设置下载回调
     *
     * @param videoAid 视频标识
     * @param callback 回调
     */
    public static void setVideoDownloadListener(String videoAid, VideoDownloadCallback callback) {
        // Same map startVideoDownload fills; an existing callback for the key is replaced.
        videoDownloadListenerMap.put(videoAid, callback);
    }

    /**
     * 获取下载回调
     *
     * @param videoAid 视频标识
     */
    public static VideoDownloadCallback getVideoDownloadCallback(String videoAid) {
        return videoDownloadListenerMap.get(videoAid);
    }

    /**
     * 从map记录中移除回调
     *
     * @param videoAid 视频标识
     */
    public static void removeVideoDownloadCallback(String videoAid) {
        // Removes through the iterator, matching keys with TextUtils.equals so a null key matches
        // a null videoAid.
        Set<Map.Entry<String, VideoDownloadCallback>> entrySet = videoDownloadListenerMap.entrySet();
        for (Iterator<Map.Entry<String, VideoDownloadCallback>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<String, VideoDownloadCallback> item = it.next();
            if (TextUtils.equals(item.getKey(), videoAid)) {
                it.remove();
            }
        }
    }

    /**
     * 清空所有回调
     */
    public static void removeAllVideoDownloadCallback() {
        videoDownloadListenerMap.clear();
    }

    /**
     * 视频是否已经存在下载队列中
     */
    public static boolean isExistDownloadQueue(String alivid) {
        // With no manager set up, nothing can be queued, so false.
        Timber.d("downloadManager：%s", downloadManager);
        if (downloadManager == null) {
            return false;
        }
        // Scans the current queue for an entry with the given vid.
        for (AliyunDownloadMediaInfo mediaInfo : downloadManager.getDownloadingMedias()) {
            if (mediaInfo.getVid().equals(alivid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 将视频从下载队列中移除
     */
    public static void removeInQueue(String alivid) {
        // No manager or no queue list means there is nothing to remove.
        if (downloadManager == null) {
            return;
        }
        List<AliyunDownloadMediaInfo> mediaInfos = downloadManager.getDownloadingMedias();
        if (mediaInfos == null) {
            return;
        }
        // Only the first match by vid is removed, without stopping it first.
        int index = ListUtil.findFirstIndex(mediaInfos, i -> i.getVid().equals(alivid));
        if (index != -1) {
            AliyunDownloadMediaInfo mediaInfo = mediaInfos.get(index);
            downloadManager.removeDownloadMedia(mediaInfo);
        }
    }

    /**
     * 是否有在下载队列中的视频
     */
    public static boolean isDownloading(List<Video> videos) {
        for (Video video : videos) {
            // True for the first video that is both queued and stored with dlState 0; an empty
            // list gives false.
            if (isExistDownloadQueue(video.url) && video.dlState == 0)
                return true;
        }
        return false;
    }

    public static void clearVideoData() {
        // Stops every download, then deletes the rows the DAO treats as not complete; registered
        // callbacks are left in place.
        DownloadService.stopVideoDownloadAll();
        App.getRoom().videoDao().deleteAllNotComplete();
    }

}
