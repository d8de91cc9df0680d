/*
 * Mirrors a progress reply: a last video id plus a list of per-video entries, each with an int vid
 * and two ints s and c. vid and c have setters, so an entry can be changed in place after parsing.
 */
package com.obtador.lib_common.data.request;

import java.util.List;

public class VideoProgressBean {

    private int lastVid;
    private List<VideoBean> videos;

    public int getLastVid() {
        return lastVid;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public static class VideoBean {

        private int vid;
        private int s;
        private int c;

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public int getS() {
            return s;
        }

        public int getC() {
            return c;
        }

        public void setC(int c) {
            this.c = c;
        }
    }
}
