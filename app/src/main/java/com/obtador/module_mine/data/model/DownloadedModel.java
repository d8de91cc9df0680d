/*
 * Pairs a downloaded video's VideoModel with a cover image URL; both are plain settable fields
 * with no checks, so either stays null until set.
 */
package com.obtador.module_mine.data.model;

import com.obtador.lib_common.data.model.VideoModel;

public class DownloadedModel {
    private String coverUrl;
    private VideoModel videoModel;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }
}
