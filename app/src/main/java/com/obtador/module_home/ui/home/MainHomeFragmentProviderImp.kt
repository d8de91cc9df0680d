/*
 * Supplies the home tab by wrapping the given RecyclerViewScroll in a new MainHomeFragment on
 * every provider call.
 */
package com.obtador.module_home.ui.home

import androidx.fragment.app.Fragment
import com.obtador.lib_common.service.IHomeFragmentProvider
import com.obtador.lib_common.service.RecyclerViewScroll

class MainHomeFragmentProviderImp() : IHomeFragmentProvider {
    override fun provider(scroll: RecyclerViewScroll): Fragment {
        return  MainHomeFragment(scroll)
    }
}
