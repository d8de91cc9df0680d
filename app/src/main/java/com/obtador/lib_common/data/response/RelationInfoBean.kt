/*
 * Course/product record; product_id is the only required argument, and isSelected is the only
 * mutable field.
 */
package com.obtador.lib_common.data.response

/**
 * isSelected sits in the constructor, so equals and hashCode compare it.
 */
data class RelationInfoBean(
    val course_id: Int = 0,
    val is_main: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    val product_id: String,
    val price: Int = 0,
    val is_purchased: Int = 0,// 是否购买：1已购买，0未购买
    val cover_url: String? = null,
    val initial_price: Int = 0,
    val subject_name: String? = null,
    val is_free: Int = 0,
    val product_types: String? = "",


    var isSelected:Boolean = false

)
