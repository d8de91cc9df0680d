/* Stand-in for the Aliyun VOD SDK's STS refresh callback (library not served): the downloader asks
 * it for fresh credentials for a video while a download runs. */
package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSts;

public interface AliyunRefreshStsCallback {

    AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
