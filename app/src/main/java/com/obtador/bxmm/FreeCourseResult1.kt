/*
 * Wraps the result of the first free-course check as a MainState value.
 */
package com.obtador.bxmm

import com.obtador.lib_common.data.response.CheckFreeCourseResult

class FreeCourseResult1(var result: CheckFreeCourseResult) : MainState()
