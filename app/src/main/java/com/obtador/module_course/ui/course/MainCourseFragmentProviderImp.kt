/*
 * Creates a MainCourseFragment that forwards its list's scroll states to the given callback.
 */
package com.obtador.module_course.ui.course

import androidx.fragment.app.Fragment
import com.obtador.lib_common.service.ICourseFragmentProvider
import com.obtador.lib_common.service.RecyclerViewScroll

class MainCourseFragmentProviderImp : ICourseFragmentProvider {
    override fun provider(scroll: RecyclerViewScroll): Fragment {
        return MainCourseFragment(scroll)
    }
}
