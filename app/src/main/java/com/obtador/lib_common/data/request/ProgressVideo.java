/*
 * Serializable carrier for a playback progress record: a course id, a video id and two int second
 * counts, filled in through the setters so the object can go through Java serialization, e.g.
 * inside an Intent extra.
 */
package com.obtador.lib_common.data.request;

import java.io.Serializable;

public class ProgressVideo implements Serializable {

    private int courseId;
    private int videoId;
    private int playSecond;
    private int progressSecond;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setPlaySecond(int playSecond) {
        this.playSecond = playSecond;
    }

    public int getProgressSecond() {
        return progressSecond;
    }

    public void setProgressSecond(int progressSecond) {
        this.progressSecond = progressSecond;
    }
}
