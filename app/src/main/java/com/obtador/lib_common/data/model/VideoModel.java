/*
 * Holds one course video's playback data together with its download and playback state.
 * buildVideoModel maps a database Video row into a model: it takes the row's url as the cloud
 * video id, converts duration and isFree through DataUtil.castInt, leaves hls null and starts
 * watchProgress at 0. The file size, download info, callback, linked row and playing flag start
 * unset and are filled in later by their setters. Nothing here keeps those fields consistent with
 * one another.
 */
package com.obtador.lib_common.data.model;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.obtador.lib_common.room.entity.Video;
import com.obtador.lib_common.utils.DataUtil;

public class VideoModel {

    private int courseId;                // 关联课程ID
    private String videoName;            // 视频名字
    private int id;                      // 本身视频ID
    private String alivid;               // 阿里云视频ID
    private String hls;                  // 阿里云hls
    private int duration;                // 视频的时间长
    private int watchProgress;           // 观察视频的进度
    /**
     * Kept as an int rather than a boolean; buildVideoModel converts the row's value through
     * castInt.
     */
    private int isFree;                  // 是否免费观看

    /**
     * Stays 0 until setFileSize is called, because neither the constructor nor buildVideoModel
     * sets it.
     */
    private int fileSize;                 // 视频文件大小
    private AliyunDownloadMediaInfo videoInfo;  // 阿里云视频信息
    private VideoDownloadCallback videoCallback; // 回调接口
    /**
     * Not set by buildVideoModel even though the model is built from a row, so getVideoDB returns
     * null until setVideoDB is called.
     */
    private Video videoDB;          // 数据库对应的视频
    private boolean isPlaying;      // 当前视频播放

    /**
     * video must not be null, because its fields are read directly.
     */
    public static VideoModel buildVideoModel(Video video){
        return new VideoModel(video.courseId,
                video.videoName,
                video.videoId,
                video.url,
                null,
                DataUtil.castInt(video.duration),
                0,
                DataUtil.castInt(video.isFree));
    }

    public VideoModel(int courseId, String videoName, int id, String alivid, String hls, int duration, int watchProgress, int isFree) {
        this.courseId = courseId;
        this.videoName = videoName;
        this.id = id;
        this.alivid = alivid;
        this.hls = hls;
        this.duration = duration;
        this.watchProgress = watchProgress;
        this.isFree = isFree;
    }

    public String getVideoName() {
        return videoName;
    }

    public int getId() {
        return id;
    }

    public String getAlivid() {
        return alivid;
    }

    public String getHls() {
        return hls;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * watchProgress is the only constructor field with a setter; the other seven are read-only
     * once the model is built.
     */
    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }

    public int getWatchProgress() {
        return watchProgress;
    }

    public void setVideoDB(Video videoDB) {
        this.videoDB = videoDB;
    }

    public Video getVideoDB() {
        return videoDB;
    }

    public int getIsFree() {
        return isFree;
    }

    public AliyunDownloadMediaInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(AliyunDownloadMediaInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public VideoDownloadCallback getVideoCallback() {
        return videoCallback;
    }

    public void setVideoCallback(VideoDownloadCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
