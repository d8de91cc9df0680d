/*
 * Holds one big-image activity entry, whose start and end times arrive as strings.
 */
package com.obtador.bxmm.data

import com.obtador.lib_common.utils.TimeUtils

data class BigBean(
    var thumbUrl: String? = null,
    var bigUrl: String? = null,
    var end_time: String? = null,
    var redirectUrl: String? = null,
    var title: String? = null,
    var start_time: String? = null,
    var jump_data: String? = null
) {
    /**
     * Parsed again on every read, so an edit to start_time shows at once.
     */
    val startTime: Long
        get() = TimeUtils.string2Millis(start_time)
    val endTime: Long
        get() = TimeUtils.string2Millis(end_time)
}
