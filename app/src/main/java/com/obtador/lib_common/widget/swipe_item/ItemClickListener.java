package com.obtador.lib_common.widget.swipe_item;

/**
 * A tap on the main part of a swipe item, with the item's position in the list.
 */
public interface ItemClickListener {
    void click(int position);
}
