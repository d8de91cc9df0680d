/*
 * Payload for the Putonghua page: course info, columns and second-row banners as lists, plus int
 * switches and counts and string results. Only exam_time and target_level have setters, so those
 * two can be changed after the object is filled while the rest stay as received.
 */
package com.obtador.module_home.data.response;

import com.obtador.lib_common.data.response.ColumnBean;

import java.util.List;

public class PutonghuaBean {

    private List<CourseBean> course_info;
    private List<ColumnBean> column;
    private List<PutongHolderBean> second_banner;
    /**
     * These three values are ints rather than booleans, and the class does not fix which values
     * mean on.
     */
    private int use_min_test;
    private int vip_switch;
    private int is_vip;
    /**
     * predict_level and average_score are strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String predict_level;
    private String average_score;
    private int free_count;
    /**
     * left_count is typed Object, unlike free_count, so callers must check its runtime type before
     * reading it as a number.
     */
    private Object left_count;
    private String exam_time;
    private String target_level;

    public List<CourseBean> getCourse_info() {
        return course_info;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public List<PutongHolderBean> getSecond_banner() {
        return second_banner;
    }

    public int getUse_min_test() {
        return use_min_test;
    }

    public int getVip_switch() {
        return vip_switch;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getPredict_level() {
        return predict_level;
    }

    public String getAverage_score() {
        return average_score;
    }

    public int getFree_count() {
        return free_count;
    }

    public Object getLeft_count() {
        return left_count;
    }

    public String getExam_time() {
        return exam_time;
    }

    public void setExam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    public String getTarget_level() {
        return target_level;
    }

    public void setTarget_level(String target_level) {
        this.target_level = target_level;
    }

    public static class RealExamBean {
    }
}
