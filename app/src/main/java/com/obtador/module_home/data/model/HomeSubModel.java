/*
 * Row model for a multi-type list. getItemType returns the type passed at construction, and each
 * typed constructor fills one payload: a title, a course info bean or a goup info bean. The other
 * payloads stay null. The type is never checked against the payload, so pairing TYPE_RECOMMEND
 * with a title bean gives a row whose course getter returns null.
 */
package com.obtador.module_home.data.model;

import com.obtador.module_home.data.response.HomeSubAssembleInfoBean;
import com.obtador.module_home.data.response.HomeSubCourseInfoBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 主页分栏类型
 * 1.成员组团 2.成员推荐 3.类型
 */
public class HomeSubModel implements MultiItemEntity {
    public static final int TYPE_GROUP_BUY = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_TITLE = 3;
    /**
     * Missing from the class comment's list. A row made with the type-only constructor has all
     * three payloads null.
     */
    public static final int TYPE_EMPTY = 4;

    private int type;
    private TitleBean titleBean;

    private HomeSubCourseInfoBean courseBean;
    private HomeSubAssembleInfoBean goupInfoBean;

    public HomeSubModel(int type) {
        this.type = type;
    }

    public HomeSubModel(int type, TitleBean titleBean) {
        this.type = type;
        this.titleBean = titleBean;
    }

    public HomeSubModel(int type, HomeSubCourseInfoBean courseBean) {
        this.type = type;
        this.courseBean = courseBean;
    }

    public HomeSubModel(int type, HomeSubAssembleInfoBean goupInfoBean) {
        this.type = type;
        this.goupInfoBean = goupInfoBean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public TitleBean getTitleBean() {
        return titleBean;
    }

    public HomeSubCourseInfoBean getCourseBean() {
        return courseBean;
    }

    public HomeSubAssembleInfoBean getGoupInfoBean() {
        return goupInfoBean;
    }

    /**
     * Plain holder with public fields. Its constructor sets them once, but any code can still
     * write them directly afterwards.
     */
    public static final class TitleBean {
        public int id;
        public String title;
        public String coverImg;
        public int subjectId;
        public int status;

        public TitleBean(int id, String title, String coverImg, int subjectId, int status) {
            this.id = id;
            this.title = title;
            this.coverImg = coverImg;
            this.subjectId = subjectId;
            this.status = status;
        }
    }
}
