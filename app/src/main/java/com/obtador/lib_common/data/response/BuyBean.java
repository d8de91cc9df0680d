/*
 * Describes a course entry with ids, name, cover, an int end_time, three validity ints, a list of
 * product type codes and a teacher list. Every field except overDue has only a getter.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class BuyBean {

    private int id;
    private int subject_id;
    private String course_name;
    private String cover_url;
    private int end_time;
    private int validity_type;
    private int validity_date_type;
    private int validity_num;
    private List<Integer> product_types;
    private List<TeacherListBean> teacherlist;
    /**
     * The only field with a setter, so a caller can mark an instance after it is built; its
     * default is false.
     */
    private boolean overDue;

    public int getId() {
        return id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getValidity_type() {
        return validity_type;
    }

    public int getValidity_date_type() {
        return validity_date_type;
    }

    public int getValidity_num() {
        return validity_num;
    }

    public List<Integer> getProduct_types() {
        return product_types;
    }

    public List<TeacherListBean> getTeacherlist() {
        return teacherlist;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }
}
