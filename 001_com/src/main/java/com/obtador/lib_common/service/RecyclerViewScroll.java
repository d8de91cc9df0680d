package com.obtador.lib_common.service;

/**
 * Told by the tab fragments when their list's scroll state changes (RecyclerView's 0 idle,
 * 1 dragging, 2 settling), so the main screen can slide its fixed activity entry out and back.
 */
public interface RecyclerViewScroll {
    void onScroll(int state);
}
