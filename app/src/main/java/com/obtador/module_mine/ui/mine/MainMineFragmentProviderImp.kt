/*
 * Supplies the mine tab's fragment through IMineFragmentProvider, passing the given
 * RecyclerViewScroll to each new MainMineFragment.
 */
package com.obtador.module_mine.ui.mine

import androidx.fragment.app.Fragment
import com.obtador.lib_common.service.IMineFragmentProvider
import com.obtador.lib_common.service.RecyclerViewScroll

class MainMineFragmentProviderImp : IMineFragmentProvider {
    override fun provider(scroll: RecyclerViewScroll): Fragment {
        return MainMineFragment(scroll)
    }
}
