/*
 * Wraps the first entry of the second free-course check as a MainState value.
 */
package com.obtador.bxmm

import com.obtador.lib_common.data.response.CheckFreeCourseResult2

class FreeCourseResult2(var result: CheckFreeCourseResult2) : MainState()
