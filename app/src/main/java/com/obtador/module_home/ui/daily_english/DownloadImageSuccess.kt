/*
 * Carries the saved image's file path, which the page hands to the media scanner.
 */
package com.obtador.module_home.ui.daily_english

class DownloadImageSuccess(val path:String):DailyState
