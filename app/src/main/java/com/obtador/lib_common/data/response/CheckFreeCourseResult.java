/*
 * Holds status, phone and product id as strings plus a course list. CourseListBean declares no
 * fields, so each list item carries no data in this type.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class CheckFreeCourseResult {

    private String status;
    private String phone;
    private String product_id;
    private List<CourseListBean> course_list;

    public String getStatus() {
        return status;
    }

    public String getPhone() {
        return phone;
    }

    public String getProduct_id() {
        return product_id;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public static class CourseListBean {
    }
}
