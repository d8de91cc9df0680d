package com.obtador.lib_common.data.push;

/**
 * What a notification tap hands to the main screen's push dialog.
 */
public class PushLiveBean {
    public final String title;
    public final String content;
    public final String live_id;

    public PushLiveBean(String title, String content, String live_id) {
        this.title = title;
        this.content = content;
        this.live_id = live_id;
    }
}
