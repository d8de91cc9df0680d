package com.obtador.module_mine.data.model;

import com.obtador.lib_common.room.entity.Video;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * One row of the offline list: 1 the downloading block (caching), 2 a cached course, 3 the title
 * of the abnormal block, 4 an expired, withdrawn or refunded course (cached).
 */
public class OfflineVideoModel implements MultiItemEntity {
    private int type;
    private Caching caching;
    private Cached cached;
    private boolean showCheckbox;
    private boolean isSelected;

    public OfflineVideoModel(int type) {
        this.type = type;
    }

    public OfflineVideoModel(int type, Caching caching) {
        this.type = type;
        this.caching = caching;
    }

    public OfflineVideoModel(int type, Cached cached) {
        this.type = type;
        this.cached = cached;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Caching getCaching() {
        return caching;
    }

    public Cached getCached() {
        return cached;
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

    /**
     * The downloading block: how many videos are still downloading, their total size and the
     * progress ceiling (100 per video).
     */
    public static class Caching {
        private int num;
        private int size;
        private int maxProgress;
        private String cover;
        private String speed;
        private ArrayList<Video> cachingVideos;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getMaxProgress() {
            return maxProgress;
        }

        public void setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSpeed() {
            return speed;
        }

        public void setCachingVideos(ArrayList<Video> cachingVideos) {
            this.cachingVideos = cachingVideos;
        }
    }

    /**
     * A cached course. The public fields carry the names of the Course row they are copied from
     * (by a Gson round trip); num, size and state are filled in afterwards.
     */
    public static class Cached {
        public Integer courseId;
        public String courseName;
        public String coverUrl;
        public String videos;
        private int num;
        private int size;
        private int state;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
