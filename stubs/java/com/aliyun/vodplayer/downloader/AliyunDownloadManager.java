/* Stand-in for AliyunDownloadManager of the Aliyun VOD SDK (library not served), a small working
 * replacement. The SDK asks Aliyun's VOD service for a vid's media with STS credentials and
 * downloads it; that service is a server this machine lacks, so the VOD host here is the app's host
 * (system property bxmm.host, as HostUtil's default), which serves a placeholder file per vid at
 * /vod/file. Preparing a vid asks for its file with the STS given and answers its media info (size,
 * quality, format) through onPrepared; starting an entry queues it (onWait) and downloads the file
 * into the configured folder, maxNums at a time, with onStart, onProgress and onCompletion, asking
 * the refresh callback for the STS to use; stopping ends it with onStop. A host that can't be
 * reached or refuses ends a prepare or a download with onError. Listeners hear on the main thread. */
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunVidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class AliyunDownloadManager {

    /** Error code given with onError: the VOD host could not be reached or refused the vid. */
    public static final int ERROR_DOWNLOAD_FAILED = -1;

    private static AliyunDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> queue = new ArrayList<>();
    private AliyunDownloadConfig config;
    private ExecutorService downloads;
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
        downloads = Executors.newFixedThreadPool(config.maxNums, r -> {
            Thread t = new Thread(r, "aliyun-download");
            t.setDaemon(true);
            return t;
        });
    }

    public void setRefreshStsCallback(AliyunRefreshStsCallback callback) {
        this.refreshStsCallback = callback;
    }

    public synchronized void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Asks the VOD host for the vid's file (headers only) and answers its media info. */
    public void prepareDownloadMedia(AliyunVidSts vidSts) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo(vidSts.getVid());
        new Thread(() -> {
            try {
                HttpURLConnection c = open(vidSts);
                info.size = c.getContentLength();
                c.disconnect();
                info.quality = "OD";
                info.format = "mp4";
                emit(l -> l.onPrepared(Collections.singletonList(info)));
            } catch (IOException e) {
                fail(info, e);
            }
        }, "aliyun-prepare").start();
    }

    public synchronized void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (!queue.contains(info)) {
            queue.add(info);
        }
    }

    /** Queues the download: onWait now, onStart when one of the maxNums places frees up. */
    public void startDownloadMedia(AliyunDownloadMediaInfo info) {
        info.status = AliyunDownloadMediaInfo.Status.Wait;
        emit(l -> l.onWait(info));
        downloads.execute(() -> download(info));
    }

    private void download(AliyunDownloadMediaInfo info) {
        if (info.status != AliyunDownloadMediaInfo.Status.Wait) {
            return;
        }
        File file = new File(config.downloadDir, info.vid + "." + info.format);
        info.savePath = file.getPath();
        info.status = AliyunDownloadMediaInfo.Status.Start;
        emit(l -> l.onStart(info));
        AliyunVidSts sts = refreshStsCallback.refreshSts(info.vid, info.quality, info.format, null, true);
        file.getParentFile().mkdirs();
        try (InputStream in = open(sts).getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (info.status != AliyunDownloadMediaInfo.Status.Start) {
                    return;
                }
                out.write(buffer, 0, n);
                done += n;
                int percent = (int) (done * 100 / Math.max(info.size, 1));
                if (percent != info.progress) {
                    info.progress = percent;
                    emit(l -> l.onProgress(info, percent));
                }
            }
        } catch (IOException e) {
            fail(info, e);
            return;
        }
        info.status = AliyunDownloadMediaInfo.Status.Complete;
        emit(l -> l.onCompletion(info));
    }

    /** An entry that is waiting, preparing or running becomes Stop (a running one ends) and onStop is sent. */
    public void stopDownloadMedia(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo.Status s = info.status;
        if (s == AliyunDownloadMediaInfo.Status.Wait || s == AliyunDownloadMediaInfo.Status.Prepare
                || s == AliyunDownloadMediaInfo.Status.Start) {
            info.status = AliyunDownloadMediaInfo.Status.Stop;
            emit(l -> l.onStop(info));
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

    /** The vid's file at the VOD host, answered with HTTP 200, else IOException. */
    private static HttpURLConnection open(AliyunVidSts sts) throws IOException {
        HttpURLConnection c = (HttpURLConnection) AliyunVidSts.vodFile(sts.getVid(), sts.getSecurityToken()).openConnection();
        int status = c.getResponseCode();
        if (status != 200) {
            c.disconnect();
            throw new IOException("VOD host answered HTTP " + status + " for vid " + sts.getVid());
        }
        return c;
    }

    private void fail(AliyunDownloadMediaInfo info, IOException e) {
        info.status = AliyunDownloadMediaInfo.Status.Error;
        emit(l -> l.onError(info, ERROR_DOWNLOAD_FAILED, String.valueOf(e.getMessage()), ""));
    }

    private void emit(Consumer<AliyunDownloadInfoListener> event) {
        List<AliyunDownloadInfoListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        mainHandler.post(() -> copy.forEach(event));
    }
}
