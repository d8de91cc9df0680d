/*
 * Serializable request holder with a source tag, a last video id and a list of ProgressVideo
 * entries.
 */
package com.obtador.lib_common.data.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProgressReq implements Serializable {

    private String from = "app";
    private int lastVid;
    /**
     * Starts empty and non-null; getVideos returns this same list, so callers may add entries to
     * it in place.
     */
    private List<ProgressVideo> videos = new ArrayList<>();

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getLastVid() {
        return lastVid;
    }

    public void setLastVid(int lastVid) {
        this.lastVid = lastVid;
    }

    public List<ProgressVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<ProgressVideo> videos) {
        this.videos = videos;
    }

}
