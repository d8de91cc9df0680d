/*
 * Sealed set of states the daily English page reacts to in observeData.
 */
package com.obtador.module_home.ui.daily_english

sealed interface DailyState {
}
