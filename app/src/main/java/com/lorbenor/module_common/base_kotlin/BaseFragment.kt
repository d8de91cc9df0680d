/*
 * Base for data-bound fragments. The final onCreateView inflates layoutId into binding and lets
 * buildRootView wrap the root. onViewCreated then calls observeData and handleView.
 */
package com.lorbenor.module_common.base_kotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.obtador.lib_common.widget.ProgressDialog

abstract class BaseFragment<V : ViewDataBinding> : Fragment(), IView {

    lateinit var binding: V
        protected set

    final override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ): View? {
        //ContentView
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The binding uses the container for layout params but is not attached; the fragment
        // manager adds whatever buildRootView returns.
        return buildRootView(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeData(savedInstanceState)
        handleView(savedInstanceState)
    }

    /**
     * 返回一个view放置到容器中，可以对root做二次处理，比如加沉浸式或嵌套layout
     */
    protected open fun buildRootView(view: View): View{
        return view
    }

    /**
     * Built from the host activity on first use by showLoading or dismissLoading.
     */
    private val dialog: ProgressDialog by lazy { ProgressDialog(activity) }

    protected open fun showLoading(msg: String = ""): ProgressDialog? {
        return dialog.show(msg)
    }

    protected open fun dismissLoading() {
        dialog.dismiss()
    }

}
