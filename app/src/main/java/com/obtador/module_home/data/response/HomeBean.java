/*
 * Home page payload grouping three lists: banners and columns from the common library and this
 * module's CourseBean items. Each getter returns null if its list was never set.
 */
package com.obtador.module_home.data.response;

import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.data.response.ColumnBean;

import java.util.List;

public class HomeBean {

    private List<BannerBean> banner;
    private List<CourseBean> course;
    private List<ColumnBean> column;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }
}
