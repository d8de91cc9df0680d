/*
 * Returns a Fragment that is given the RecyclerViewScroll passed in as its scroll callback.
 */
package com.obtador.lib_common.service;

import androidx.fragment.app.Fragment;

public interface ICourseFragmentProvider {
    Fragment provider(RecyclerViewScroll scroll);
}
