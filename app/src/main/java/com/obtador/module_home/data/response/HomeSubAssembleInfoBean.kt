/*
 * Holds one record of response data as a plain value with no logic of its own; end_expire and
 * start_expire are the only var fields, so they alone can be reassigned after construction.
 */
package com.obtador.module_home.data.response

/**
 * Every parameter has a default, so a missing field becomes 0 for numbers and null for strings.
 * The generated equals and copy cover all fields.
 */
data class HomeSubAssembleInfoBean(
    val id: Int = 0,
    val course_id: Int = 0,
    val product_id: String? = null,
    val title: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val expire_time: String? = null,
    val number: String? = null,
    val price: Int = 0,
    val leader_price: Int = 0,
    val fade_create_status: String? = null,
    val add_status: String? = null,
    val announce_status: String? = null,
    val is_show_index: String? = null,
    val is_limit_new: String? = null,
    val is_show_part: String? = null,
    val status: String? = null,
    val sort_by: String? = null,
    val created_time: String? = null,
    val updated_time: String? = null,
    val cover_url: String? = null,
    val start_status: Int = 0,
    var end_expire: Int = 0,
    val need_notice: Int = 0,
    var start_expire: Int = 0,
    val initial_price: Int = 0
)
