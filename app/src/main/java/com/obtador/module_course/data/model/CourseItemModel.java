/*
 * Wraps one row of a mixed course list as a row type plus the payload that the chosen constructor
 * fills: a BuyBean, a RecommendBean, or a title with an optional icon. getItemType returns that
 * type to the multi-item adapter, which uses it to select the row layout.
 */
package com.obtador.module_course.data.model;

import com.obtador.lib_common.data.response.BuyBean;
import com.obtador.lib_common.data.response.RecommendBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseItemModel implements MultiItemEntity {
    public static final int TYPE_BUY = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_OVER_DUE_BUTTON = 4;
    private BuyBean buyBean;
    private RecommendBean recommendBean;
    private String title;
    private int type;
    private int icon;

    /**
     * Nothing here checks that type matches the payload, and every field the chosen constructor
     * does not set stays null or 0.
     */
    public CourseItemModel(int type, BuyBean buyBean) {
        this.type = type;
        this.buyBean = buyBean;
    }

    public CourseItemModel(int type, RecommendBean recommendBean) {
        this.type = type;
        this.recommendBean = recommendBean;
    }

    public CourseItemModel(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Only this constructor sets icon; rows built any other way report 0.
     */
    public CourseItemModel(int type, String title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public BuyBean getBuyBean() {
        return buyBean;
    }

    public RecommendBean getRecommendBean() {
        return recommendBean;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
