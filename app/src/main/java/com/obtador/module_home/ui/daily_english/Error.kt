/*
 * Carries no data; the page shows its empty view and disables sharing.
 */
package com.obtador.module_home.ui.daily_english

class Error : DailyState
