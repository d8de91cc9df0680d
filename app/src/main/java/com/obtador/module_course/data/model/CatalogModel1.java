/*
 * Represents the outermost row of an expandable course catalogue for the adapter library imported
 * from com.chad.library. It holds display and purchase state and owns a list of CatalogModel2
 * children through AbstractExpandableItem. The adapter reads getItemType to choose a row layout
 * and getLevel to place the row in the tree. These two constants must therefore stay distinct from
 * those of the nested catalogue models.
 */
package com.obtador.module_course.data.model;

import com.obtador.lib_common.data.model.VideoModel;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CatalogModel1 extends AbstractExpandableItem<CatalogModel2> implements MultiItemEntity {
    private String rootName;
    private int rootId;
    private VideoModel videoModel;
    private boolean courseFree;
    private String partName;
    private boolean isBuy;
    private boolean isSelected;

    public String getRootName() {
        return rootName;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    /**
     * This boolean accessor uses a get prefix, unlike isBuy and isSelected below, so callers must
     * use getCourseFree.
     */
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
        // Type 1 identifies this class in a mixed list, while CatalogModel2 returns 2, so the two
        // tiers bind different layouts.
        return 1;
    }

    @Override
    public int getLevel() {
        // Level 0 is the outermost depth, and CatalogModel2 children report 1.
        return 0;
    }
}
