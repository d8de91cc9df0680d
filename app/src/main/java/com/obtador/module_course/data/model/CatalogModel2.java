/*
 * Models the middle tier of the expandable catalogue: it sits under a CatalogModel1 and owns
 * CatalogModel3 children through AbstractExpandableItem. It repeats the video, free-course,
 * part-name, purchase and selection fields of its parent. Each tier therefore carries its own copy
 * of that state instead of reading it from the row above. The adapter tells the tiers apart by
 * item type 2 and level 1.
 */
package com.obtador.module_course.data.model;

import com.obtador.lib_common.data.model.VideoModel;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CatalogModel2 extends AbstractExpandableItem<CatalogModel3> implements MultiItemEntity {
    private String groupName;
    private int groupId;
    private VideoModel videoModel;
    private boolean courseFree;
    private String partName;
    private boolean isBuy;
    private boolean isSelected;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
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
        // Item type 2 must differ from the 1 that CatalogModel1 returns, so the adapter binds a
        // separate layout for this tier.
        return 2;
    }

    @Override
    public int getLevel() {
        // Level 1 places this row one step below the level-0 CatalogModel1 rows.
        return 1;
    }
}
