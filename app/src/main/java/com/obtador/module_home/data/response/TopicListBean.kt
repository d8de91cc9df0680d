/*
 * Holds one topic record read from a response, with nullable text fields, ids defaulting to zero
 * and an optional nested list of sub-items.
 */
package com.obtador.module_home.data.response

data class TopicListBean(
        val id: Int = 0,
        val title: String? = null,
        val desc: String? = null,
        val cover_img: String? = null,
        val factor: String? = null,
        val type: String? = null,
        val subject_id: Int = 0,
        val status: Int = 0,
        val create_time: String? = null,
        val update_time: String? = null,
        val list: List<HomeSubListBean>? = null,
)
