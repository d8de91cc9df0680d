package com.obtador.lib_common.data.push;

/**
 * What a notification tap hands to the main screen's push dialog.
 */
public class PushUrlBean {
    public final String title;
    public final String content;
    public final String url;

    public PushUrlBean(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }
}
