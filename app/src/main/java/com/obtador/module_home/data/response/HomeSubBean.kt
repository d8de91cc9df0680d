/*
 * Bundles three lists into one value; each defaults to null, which is distinct from an empty list.
 */
package com.obtador.module_home.data.response

import com.obtador.lib_common.data.response.BannerBean
import com.obtador.lib_common.data.response.ColumnBean

data class HomeSubBean(
    val banner: List<BannerBean>? = null,
    val topic_list: List<TopicListBean>? = null,
    val column: List<ColumnBean>? = null
)
