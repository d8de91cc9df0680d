/*
 * Holds a video and its course plus two booleans for the list row, one telling whether its
 * checkbox is shown and one whether it is picked; accessors read and write the fields directly,
 * with no checks.
 */
package com.obtador.module_mine.data.model;

import com.obtador.lib_common.room.entity.Course;
import com.obtador.lib_common.room.entity.Video;

/**
 * One downloading video with the course it belongs to, plus the row's edit-mode flags.
 */
public class DownloadingModel {
    private Course course;
    private Video video;
    private String speed;
    /**
     * Both flags start false: no checkbox, not selected.
     */
    private boolean showCheckbox;
    private boolean isSelected;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getSpeed() {
        return speed;
    }

    public boolean isShowCheckbox() {
        return showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
