/*
 * Skinnable TextView that always reports itself focused and ignores losses of view focus and
 * window focus, so focus-dependent TextView behavior such as marquee scrolling keeps running while
 * other views hold focus.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

public class FocusedTextView extends SkinCompatTextView {
    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // A loss of focus never reaches TextView, so its focused state is not torn down.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
