/*
 * Result of NewListenDetailVM.fetchMoreCourse: whether the more-course entry shows, plus its url
 * and jump data.
 */
package com.obtador.module_home.ui.new_listen_detail;

/**
 * 更多课程的跳转信息
 */
public class MoreCourseModel {
    //是否显示
    public boolean isShow;
    public String url;
    public String jumpData;
}
