package com.obtador.lib_common.data.push;

/**
 * What a notification tap hands to the main screen's push dialog.
 */
public class PushTextBean {
    public final String title;
    public final String content;

    public PushTextBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
