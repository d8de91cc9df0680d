/*
 * Callback given to the fragment providers; onScroll receives an int scroll state.
 */
package com.obtador.lib_common.service;

public interface RecyclerViewScroll {
    void onScroll(int state);
}
