/*
 * Row model for a multi-type page. Each of the four constructors records a type, which getItemType
 * returns, and a course id, then at most one payload: the full PutonghuaBean, a column list, or
 * VIP flags with holder beans. Fields a constructor doesn't take stay null or false, so reading
 * the wrong getter for a row's type gives null.
 */
package com.obtador.module_home.data.model;

import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.module_home.data.response.PutongHolderBean;
import com.obtador.module_home.data.response.PutonghuaBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PutonghuaModel implements MultiItemEntity {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_TEST = 3;
    public static final int TYPE_OVER_YEARS_TEST = 4;
    public static final int TYPE_TIPS = 5;
    /**
     * There are six types but four constructors, and the type is never checked against which
     * payload was set.
     */
    public static final int TYPE_QUICK_TEST = 6;

    private int type;
    /**
     * Every constructor sets this, so each row has its course id even without a payload.
     */
    private int courseId;
    private PutonghuaBean bean;
    private List<ColumnBean> columnBeans;
    /**
     * Both flags stay false unless the holder-bean constructor set them.
     */
    private boolean showVipRecommend;
    private boolean isAlreadyVip;

    private List<PutongHolderBean> holderBeans;

    public PutonghuaModel(int type, int courseId, PutonghuaBean bean) {
        this.type = type;
        this.courseId = courseId;
        this.bean = bean;
    }

    public PutonghuaModel(int type, int courseId) {
        this.type = type;
        this.courseId = courseId;
    }

    /**
     * Keeps holderBeans by reference, exactly as passed.
     */
    public PutonghuaModel(int type, int courseId, boolean showVipRecommend, boolean isAlreadyVip, List<PutongHolderBean> holderBeans) {
        this.type = type;
        this.courseId = courseId;
        this.showVipRecommend = showVipRecommend;
        this.isAlreadyVip = isAlreadyVip;
        this.holderBeans = holderBeans;
    }

    public PutonghuaModel(int type, int courseId, List<ColumnBean> columnBeans) {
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

    public boolean isShowVipRecommend() {
        return showVipRecommend;
    }

    public boolean isAlreadyVip() {
        return isAlreadyVip;
    }

    public List<PutongHolderBean> getHolderBeans() {
        return holderBeans;
    }
}
