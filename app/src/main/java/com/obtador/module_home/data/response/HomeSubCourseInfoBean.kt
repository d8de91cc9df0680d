/*
 * Holds one course's data for a home sub-list entry, such as price, sale and presale times,
 * virtual counts and teachers, with no logic of its own.
 */
package com.obtador.module_home.data.response

import com.obtador.lib_common.data.response.TeacherListBean

/**
 * Every property has a default, so HomeSubCourseInfoBean() yields zeros and nulls; the Any? time
 * and price fields accept values of any type.
 */
data class HomeSubCourseInfoBean(
    val id:Int = 0,
    val course_name: String? = null,
    val cover_url: String? = null,
    val is_free: Int = 0,
    val price: Int = 0,
    val is_onsale: String? = null,
    val discount: String? = null,
    val initial_price: Int = 0,
    val statistics: String? = null,
    val subject_name: String? = null,
    val product_id: String? = null,
    val buy_num_status: String? = null,
    val buy_num: String? = null,
    val buy_time_status: String? = null,
    val buy_start_time: Any? = null,
    val buy_end_time: Any? = null,
    val sale_status: String? = null,
    val pre_sale_start_time: Any? = null,
    val pre_sale_end_time: Any? = null,
    val pre_sale_price: Any? = null,
    val virtual: Int = 0,
    val vir_start_num: Int = 0,
    val vir_end_num: Int = 0,
    val vir_comment: Any? = null,
    val new_statistics: Int = 0,
    val teacherlist: List<TeacherListBean>? = null
)
