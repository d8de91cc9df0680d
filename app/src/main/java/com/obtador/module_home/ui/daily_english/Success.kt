/*
 * Wraps a loaded DailyEnglishBean as the success case of DailyState.
 */
package com.obtador.module_home.ui.daily_english

import com.obtador.module_home.data.response.DailyEnglishBean

class Success(val bean: DailyEnglishBean) :DailyState
