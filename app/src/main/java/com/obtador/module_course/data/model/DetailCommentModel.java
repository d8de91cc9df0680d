/*
 * Tags a CourseCommentBean.Comment as TYPE_COMMENT or TYPE_REPLY, so a multi-item adapter can lay
 * out the two kinds differently while both wrap the same bean type.
 */
package com.obtador.module_course.data.model;

import com.obtador.module_course.data.response.CourseCommentBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailCommentModel implements MultiItemEntity {
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;
    private int type;
    private final CourseCommentBean.Comment bean;

    public DetailCommentModel(int type, CourseCommentBean.Comment bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public CourseCommentBean.Comment getBean() {
        return bean;
    }
}
