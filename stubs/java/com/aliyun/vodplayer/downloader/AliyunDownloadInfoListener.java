/* Stand-in for AliyunDownloadInfoListener of the Aliyun VOD SDK (library not served): the events
 * of the downloader, delivered on the main thread. */
package com.aliyun.vodplayer.downloader;

import java.util.List;

public interface AliyunDownloadInfoListener {

    void onPrepared(List<AliyunDownloadMediaInfo> downloadMediaInfo);

    void onStart(AliyunDownloadMediaInfo downloadMediaInfo);

    void onProgress(AliyunDownloadMediaInfo downloadMediaInfo, int percent);

    void onStop(AliyunDownloadMediaInfo downloadMediaInfo);

    void onCompletion(AliyunDownloadMediaInfo downloadMediaInfo);

    void onError(AliyunDownloadMediaInfo downloadMediaInfo, int code, String msg, String requestId);

    void onWait(AliyunDownloadMediaInfo downloadMediaInfo);

    void onM3u8IndexUpdate(AliyunDownloadMediaInfo downloadMediaInfo, int index);
}
