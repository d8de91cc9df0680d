/*
 * Holds one row of a multi-type list, with the caller-chosen type constant returned as its item
 * type. Each constructor fills at most one payload: a PutonghuaBean, nothing, or a ColumnBean
 * list. The getters for the payloads a row did not receive return null.
 */
package com.obtador.module_home.data.model;

import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.module_home.data.response.PutonghuaBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PutonghuaModel2 implements MultiItemEntity {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_TEST = 3;
    public static final int TYPE_OVER_YEARS_TEST = 4;
    public static final int TYPE_TIPS = 5;
    /**
     * All fields are set only in constructors and have no setters, so a row's type and payload
     * never change.
     */
    private int type;
    private PutonghuaBean bean;
    private int courseId;
    private List<ColumnBean> columnBeans;

    public PutonghuaModel2(int type, int courseId, PutonghuaBean bean) {
        this.type = type;
        this.courseId = courseId;
        this.bean = bean;
    }

    /**
     * Leaves both bean and columnBeans null; only the type and course id are set.
     */
    public PutonghuaModel2(int type, int courseId) {
        this.type = type;
        this.courseId = courseId;
    }

    public PutonghuaModel2(int type, int courseId, List<ColumnBean> columnBeans) {
        this.type = type;
        this.courseId = courseId;
        this.columnBeans = columnBeans;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public PutonghuaBean getBean() {
        return bean;
    }

    public int getCourseId() {
        return courseId;
    }

    public List<ColumnBean> getColumnBeans() {
        return columnBeans;
    }
}
