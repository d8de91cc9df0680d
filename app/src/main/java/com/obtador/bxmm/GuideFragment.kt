/*
 * Shows one guide page made of a title, a description and a cover image. instance packs these
 * three values into the fragment's arguments Bundle, and observeData copies them into fields.
 * handleView then writes those fields into the views.
 */
package com.obtador.bxmm

import android.os.Bundle
import android.widget.TextView
import com.obtador.bxmm.databinding.FragmentGuideBinding
import com.obtador.bxmm.widget.DarkImageViewSixty
import com.lorbenor.module_common.base_kotlin.BaseFragment

class GuideFragment : BaseFragment<FragmentGuideBinding>() {

    companion object {
        @JvmStatic
        fun instance(title: String, descri: String, bg: Int): GuideFragment {
            val f = GuideFragment()
            val bd = Bundle()
            bd.putString("title", title)
            bd.putString("description", descri)
            bd.putInt("background", bg)
            f.arguments = bd
            return f
        }
    }

    private var title: String? = null
    private var description: String? = null
    private var background: Int = 0

    override fun observeData(savedInstanceState: Bundle?) {
        // Without arguments the fields stay null and 0.
        arguments?.let {
            title = it.getString("title")
            description = it.getString("description")
            background = it.getInt("background")
        }
    }

    override fun handleView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.tv_title).text = this.title
        requireView().findViewById<TextView>(R.id.tv_desc).text = this.description
        requireView().findViewById<DarkImageViewSixty>(R.id.iv_cover)
            .setImageResource(this.background)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_guide
    }
}
