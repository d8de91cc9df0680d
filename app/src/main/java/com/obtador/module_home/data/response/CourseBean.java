/*
 * Holds a course's numeric id and name, read through getters only.
 */
package com.obtador.module_home.data.response;

public class CourseBean {

    private int id;
    private String course_name;

    public int getId() {
        return id;
    }

    public String getCourse_name() {
        return course_name;
    }
}
