/*
 * Course summary: name, subject, cover URL and two prices.
 */
package com.obtador.module_course.data.response;

public class CodeCourseInfoBean {

    private String course_name;
    private String subject_name;
    private String cover_url;
    /**
     * Both price fields are typed Object, so check what a value holds before using it as a number.
     */
    private Object price;
    private Object initial_price;

    public String getCourse_name() {
        return course_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public Object getPrice() {
        return price;
    }

    public Object getInitial_price() {
        return initial_price;
    }
}
