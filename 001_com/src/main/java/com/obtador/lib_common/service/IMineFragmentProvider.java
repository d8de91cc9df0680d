package com.obtador.lib_common.service;

import androidx.fragment.app.Fragment;

/**
 * Creates the mine tab's fragment; the scroll callback receives its list's scroll states.
 */
public interface IMineFragmentProvider {
    Fragment provider(RecyclerViewScroll scroll);
}
