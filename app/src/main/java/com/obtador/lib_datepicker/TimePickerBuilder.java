package com.obtador.lib_datepicker;

import android.content.Context;
import android.graphics.Color;

import java.util.Calendar;

/**
 * Sets up a date/time picker and builds it: new TimePickerBuilder(context, listener).setType(..)
 * .setRangDate(start, end).setDate(selected).build().show().
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    boolean[] type = {true, true, true, false, false, false};
    boolean isDialog;
    String titleText = "";
    float lineSpacingMultiplier = 1.6f;
    Calendar startDate;
    Calendar endDate;
    Calendar date;
    int textColorCenter = Color.parseColor("#2A2A2A");
    int submitColor = Color.parseColor("#057DFF");
    int cancelColor = Color.parseColor("#057DFF");
    int bgColor = Color.WHITE;
    int titleBgColor = Color.parseColor("#F5F5F5");
    int titleColor = Color.BLACK;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Six flags for the year, month, day, hour, minute and second wheels.
     */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
        }
        return this;
    }

    /**
     * true shows the picker as a dialog in the middle of the screen; false as a panel at the
     * bottom.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText == null ? "" : titleText;
        return this;
    }

    /**
     * Row height of the wheels, as a multiple of the text height.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * The earliest and latest dates that can be picked.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The date the wheels show first (kept inside the range).
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
