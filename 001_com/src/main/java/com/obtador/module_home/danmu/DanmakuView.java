package com.obtador.module_home.danmu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The comment-scroll (danmaku) view of the listening detail header (head_new_listen_detail). Only
 * its binding names it so far; the members the listening detail screen calls come with that screen.
 */
public class DanmakuView extends View {

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
