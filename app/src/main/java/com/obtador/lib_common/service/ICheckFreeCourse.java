/*
 * Defines a check that takes a Context and reports through a nested callback one boolean saying
 * whether every course is free.
 */
package com.obtador.lib_common.service;

import android.content.Context;

public interface ICheckFreeCourse {
    void check(Context context, FreeCourseCallBack freeCourseCallBack);
    interface FreeCourseCallBack{
        void callback(boolean isAllFree);
    }
}
