package com.obtador.lib_common.service;

/**
 * Told the scroll state of a tab's list (RecyclerView.SCROLL_STATE_*), so the host can slide its
 * fixed entry in and out.
 */
public interface RecyclerViewScroll {
    void onScroll(int state);
}
