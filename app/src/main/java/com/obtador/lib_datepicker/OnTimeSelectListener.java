package com.obtador.lib_datepicker;

import android.view.View;

import java.util.Date;

/**
 * The date picked when the picker's confirm button is pressed; v is that button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
