/*
 * Carries a list of course ids, fixed when constructed, with no getters.
 */
package com.obtador.module_mine.data.request;

import java.util.List;

public class CourseReq {

    private List<Integer> courseIds;

    public CourseReq(List<Integer> courseIds) {
        this.courseIds = courseIds;
    }
}
