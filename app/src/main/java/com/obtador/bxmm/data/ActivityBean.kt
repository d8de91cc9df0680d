/*
 * Wraps one BigBean under the property big.
 */
package com.obtador.bxmm.data

data class ActivityBean(var big:BigBean)
