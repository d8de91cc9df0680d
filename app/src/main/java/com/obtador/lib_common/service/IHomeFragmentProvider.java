package com.obtador.lib_common.service;

import androidx.fragment.app.Fragment;

/**
 * Gives the main screen its home tab; the fragment reports its list's scrolling to scroll.
 */
public interface IHomeFragmentProvider {
    Fragment provider(RecyclerViewScroll scroll);
}
