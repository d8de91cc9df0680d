package com.obtador.module_course.data.model;

import com.obtador.lib_common.data.model.VideoModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Bottom catalog tier: one video row under a CatalogModel2 group. It has no children of its own.
 */
public class CatalogModel3 implements MultiItemEntity {
    private VideoModel videoModel;
    private int status;
    private boolean courseFree;
    private String partName;
    private String author;
    private boolean isBuy;
    private boolean isSelected;

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getCourseFree() {
        return courseFree;
    }

    public void setCourseFree(boolean courseFree) {
        this.courseFree = courseFree;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 条目类型
     */
    @Override
    public int getItemType() {
        // Type 3 follows CatalogModel1's 1 and CatalogModel2's 2, so the leaf rows get their own
        // layout.
        return 3;
    }
}
