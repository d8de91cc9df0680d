/*
 * Single-method callback that receives a download media info object from the video SDK.
 */
package com.obtador.lib_common.data.model;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

public abstract class VideoDownloadCallback {

    public abstract void callback(AliyunDownloadMediaInfo videoInfo);
}
