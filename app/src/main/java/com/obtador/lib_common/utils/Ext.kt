/*
 * Maps a null or empty list to null, otherwise returns the same list.
 */
package com.obtador.lib_common.utils

fun <T> List<T>?.notNullOrEmpty(): List<T>? {
    return if (isNullOrEmpty()) {
        null
    } else {
        this
    }
}
