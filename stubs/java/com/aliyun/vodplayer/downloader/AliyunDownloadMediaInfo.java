/* Stand-in for AliyunDownloadMediaInfo of the Aliyun VOD SDK (library not served): one video in the
 * downloader, with its id, the chosen quality and format, where it is saved, its size in bytes, its
 * progress in percent and its status. The downloader sets the fields (on its own threads); callers only read them. */
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {

    public enum Status {
        Prepare,
        Wait,
        Start,
        Stop,
        Complete,
        Error
    }

    String vid;
    String quality;
    String format;
    volatile String savePath;
    int size;
    volatile int progress;
    volatile Status status = Status.Prepare;

    AliyunDownloadMediaInfo(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public String getQuality() {
        return quality;
    }

    public String getFormat() {
        return format;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }

    public Status getStatus() {
        return status;
    }
}
