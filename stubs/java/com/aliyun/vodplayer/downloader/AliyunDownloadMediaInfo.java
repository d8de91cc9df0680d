/* Stand-in for AliyunDownloadMediaInfo of the Aliyun VOD SDK (library not served): one video in the
 * downloader, with its id, the chosen quality and format, where it is saved, its size in bytes, its
 * progress in percent and its status. The downloader sets the fields; callers only read them. */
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
    String savePath;
    int size;
    int progress;
    Status status = Status.Prepare;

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
