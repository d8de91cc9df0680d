/* Stand-in for AliyunDownloadManager of the Aliyun VOD SDK (library not served). The real SDK
 * fetches each video's play info from Aliyun's VOD service with the STS credentials and downloads
 * it encrypted with its native code; neither exists here. This one answers as a device where the
 * encrypted-download service can't be reached: preparing or starting a video reports onError to the
 * listeners (on the main thread, as the SDK does), nothing is ever prepared, so the queue stays
 * empty unless a caller adds an entry itself; stop and remove act on the in-memory queue. */
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunVidSts;

import java.util.ArrayList;
import java.util.List;

public class AliyunDownloadManager {

    /** Error code given with onError: the download service could not be reached. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;
    private static final String UNREACHABLE_MSG =
            "Encrypted video download is not available: the Aliyun VOD download service can't be reached on this device";

    private static AliyunDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> queue = new ArrayList<>();
    private AliyunDownloadConfig config;
    private AliyunRefreshStsCallback refreshStsCallback;

    private AliyunDownloadManager() {
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void setDownloadConfig(AliyunDownloadConfig config) {
        this.config = config;
    }

    public void setRefreshStsCallback(AliyunRefreshStsCallback callback) {
        this.refreshStsCallback = callback;
    }

    public synchronized void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Fetching the video's play info needs the service, so this always ends in onError. */
    public void prepareDownloadMedia(AliyunVidSts vidSts) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(vidSts.getVid());
        info.status = AliyunDownloadMediaInfo.Status.Error;
        reportError(info, UNREACHABLE_MSG + " (vid " + vidSts.getVid() + ")");
    }

    public synchronized void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (!queue.contains(info)) {
            queue.add(info);
        }
    }

    /** The download itself needs the service too: the entry turns to Error and onError is sent. */
    public void startDownloadMedia(AliyunDownloadMediaInfo info) {
        info.status = AliyunDownloadMediaInfo.Status.Error;
        reportError(info, UNREACHABLE_MSG + " (vid " + info.vid + ")");
    }

    /** An entry that is waiting, preparing or running becomes Stop and onStop is sent; others are left as they are. */
    public void stopDownloadMedia(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo.Status s = info.status;
        if (s == AliyunDownloadMediaInfo.Status.Wait || s == AliyunDownloadMediaInfo.Status.Prepare
                || s == AliyunDownloadMediaInfo.Status.Start) {
            info.status = AliyunDownloadMediaInfo.Status.Stop;
            for (AliyunDownloadInfoListener l : listenersCopy()) {
                mainHandler.post(() -> l.onStop(info));
            }
        }
    }

    public void stopDownloadMedias(List<AliyunDownloadMediaInfo> infos) {
        for (AliyunDownloadMediaInfo info : new ArrayList<>(infos)) {
            stopDownloadMedia(info);
        }
    }

    /** Takes the entry out of the queue; no event is sent. */
    public synchronized void removeDownloadMedia(AliyunDownloadMediaInfo info) {
        queue.remove(info);
    }

    /** A copy of the queue, so callers may remove entries while walking it. */
    public synchronized List<AliyunDownloadMediaInfo> getDownloadingMedias() {
        return new ArrayList<>(queue);
    }

    /** The queued entries that have not completed. */
    public synchronized List<AliyunDownloadMediaInfo> getUnfinishedDownload() {
        List<AliyunDownloadMediaInfo> unfinished = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : queue) {
            if (info.status != AliyunDownloadMediaInfo.Status.Complete) {
                unfinished.add(info);
            }
        }
        return unfinished;
    }

    private void reportError(AliyunDownloadMediaInfo info, String msg) {
        for (AliyunDownloadInfoListener l : listenersCopy()) {
            mainHandler.post(() -> l.onError(info, ERROR_SERVICE_UNREACHABLE, msg, ""));
        }
    }

    private synchronized List<AliyunDownloadInfoListener> listenersCopy() {
        return new ArrayList<>(listeners);
    }
}
