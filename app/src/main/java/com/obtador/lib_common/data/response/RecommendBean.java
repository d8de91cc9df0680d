/*
 * Describes a recommended course card: id, name, cover, is_free and price ints, two statistics
 * counters, virtual with a start and end number, and a teacher list. Like BuyBean it has only
 * getters and shares TeacherListBean with BuyBean and CourseDetailBean.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class RecommendBean {

    private int id;
    private String course_name;
    private String cover_url;
    private int is_free;
    private int price;
    /**
     * statistics and new_statistics are kept apart; nothing here combines them or applies the
     * virtual range.
     */
    private int statistics;
    private int new_statistics;
    private int virtual;
    private int vir_start_num;
    private int vir_end_num;
    private List<TeacherListBean> teacherlist;

    public int getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getPrice() {
        return price;
    }

    public int getStatistics() {
        return statistics;
    }

    public int getNew_statistics() {
        return new_statistics;
    }

    public int getVirtual() {
        return virtual;
    }

    public int getVir_start_num() {
        return vir_start_num;
    }

    public int getVir_end_num() {
        return vir_end_num;
    }

    public List<TeacherListBean> getTeacherlist() {
        return teacherlist;
    }
}
