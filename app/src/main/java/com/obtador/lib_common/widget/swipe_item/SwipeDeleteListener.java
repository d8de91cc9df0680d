package com.obtador.lib_common.widget.swipe_item;

import android.view.View;

/**
 * A tap on the delete button that a swipe item shows, with the button and the item's position.
 */
public interface SwipeDeleteListener {
    void click(View v, int position);
}
