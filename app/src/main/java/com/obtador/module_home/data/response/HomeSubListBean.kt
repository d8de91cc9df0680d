/*
 * Pairs a type number with optional course and assemble info beans.
 */
package com.obtador.module_home.data.response

data class HomeSubListBean(
    val type:Int = 0,
    val course_info: HomeSubCourseInfoBean? = null,
    val assemble_info: HomeSubAssembleInfoBean? = null
)
