/*
 * Section row for a sectioned list. It is a text header, a header carrying a FirstBean, or an item
 * wrapping one ListBean.
 */
package com.obtador.module_home.data.model;

import com.obtador.module_home.data.response.FirstBean;
import com.obtador.module_home.data.response.ListBean;
import com.chad.library.adapter.base.entity.SectionEntity;

public class MainRecommendModel extends SectionEntity<ListBean> {
    private FirstBean firstBean;//第一书架

    public MainRecommendModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MainRecommendModel(boolean isHeader, FirstBean firstBean) {
        // The header text is empty here, so this row's content comes only from firstBean.
        super(isHeader, "");
        this.firstBean = firstBean;
    }

    public MainRecommendModel(ListBean listBean) {
        super(listBean);
    }

    public FirstBean getFirstBean() {
        return firstBean;
    }
}
