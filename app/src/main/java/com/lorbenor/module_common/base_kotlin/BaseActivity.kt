/*
 * Base for data-bound activities that builds the window content in code. A RelativeLayout root
 * holds an optional shared action bar, the subclass layout below it, and an optional floating bar
 * pinned bottom-right. onCreate styles the status bar, then builds these views, and only then
 * calls observeData and handleView, so both can use binding. Subclasses supply layoutId and
 * override the open hooks to drop parts or react to bar clicks.
 */
package com.lorbenor.module_common.base_kotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.SkinAppCompatDelegateImpl
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.obtador.lib_common.App
import com.obtador.lib_common.R
import com.obtador.lib_common.databinding.DefaultActionBar
import com.obtador.lib_common.widget.ProgressDialog
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.SettingUtils
import com.lorbenor.module_common.widget.FloatingBar
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity(), IView {

    /**通用的全局 ViewBinding */
    lateinit var binding: V
        /**
         * Assigned only inside addActionBar during onCreate, so reading it before super.onCreate
         * throws.
         */
        protected set

    /**
     * Assigned only when showActionBar returns true.
     */
    private lateinit var tvTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        addActionBar()

        observeData(savedInstanceState)
        handleView(savedInstanceState)
    }

    override fun getDelegate(): AppCompatDelegate {
        return SkinAppCompatDelegateImpl.get(this, this)
    }

    private fun addActionBar() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Anything already in the content frame is discarded, so the RelativeLayout built here
        // becomes its only child.
        rootView.removeAllViews()

        val llRoot = RelativeLayout(this)
        rootView.addView(llRoot) //添加根布局
        val inflater = LayoutInflater.from(this)

        //ActionBar
        if (showActionBar()) {
            val actionBar = DataBindingUtil.inflate<DefaultActionBar>(inflater, R.layout.actionbar_default, llRoot, true)
            tvTitle = actionBar.tvTitle
            actionBar.btnBack.setOnClickListener { clickBack() }
            actionBar.tvRight.setOnClickListener { clickRightText() }
            actionBar.ivRight.setOnClickListener { clickRightImage() }
        }

        //ContentView
        binding = DataBindingUtil.inflate(inflater, layoutId(), llRoot, false)
        // The binding is inflated unattached so it can be added with match-parent params. The
        // BELOW rule points at the action bar's rl_actionbar; with no action bar inflated, no
        // sibling has that id and the content starts at the top.
        val contentLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        contentLp.addRule(RelativeLayout.BELOW, R.id.rl_actionbar)
        llRoot.addView(binding.root, contentLp)

        if (!showFloatBar()) {
            return
        }

        //Float Layer Bar
        Timber.d("Activity:%s;isMainActivity:%s", this, isMainActivity)
        val floatBar = FloatingBar(this, isMainActivity)
        val barLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The bar needs at least two config entries: 0 or 1 gives INVISIBLE, which still keeps its
        // layout space, while 2 or more gives VISIBLE.
        floatBar.visibility = if (App.getFloatBarConfigBeans(isMainActivity).size <= 1) View.INVISIBLE else View.VISIBLE
        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        barLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        // The dp margins lift the bar 92dp above the bottom edge and 6dp in from the right.
        val bottom = ScreenUtils.dip2px(92f)
        barLayoutParams.bottomMargin = bottom
        barLayoutParams.rightMargin = ScreenUtils.dip2px(6f)
        llRoot.addView(floatBar, barLayoutParams)

        val floatBarLive = App.getAppVM().showFloatBar
        // The emitted value is ignored; each emission re-reads the config list and re-applies the
        // two-entry rule.
        floatBarLive.observe(this, Observer {
            if (App.getFloatBarConfigBeans(isMainActivity).size <= 1)
                floatBar.visibility = View.INVISIBLE
            else
                floatBar.visibility = View.VISIBLE
        })
        App.getAppVM().darkModeSwitch.observe(this, Observer {
            floatBar.switchDarkLight(it)
        })
    }

    /**
     * 沉浸式处理方案
     */
    protected open fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarColorInt(App.getSafeColor(R.color.statusColor))
            .statusBarDarkFont(!SettingUtils.isDarkMode()).supportActionBar(false)
            .fitsSystemWindows(true).keyboardEnable(false).init()
    }

    /**
     * Passed to FloatingBar and to the config lookup; it is false unless overridden.
     */
    protected open val isMainActivity: Boolean
        get() = false

    fun setActivityTitle(title: String) {
        tvTitle.text = title
    }

    open fun showActionBar(): Boolean {
        return true
    }

    open fun clickBack() {
        finish()
    }

    open fun clickRightText() {}

    open fun clickRightImage() {}

    /**
     * Created on the first showLoading or dismissLoading call and reused after that.
     */
    private val dialog: ProgressDialog by lazy { ProgressDialog(this) }

    fun showLoading(msg: String = ""): ProgressDialog {
        return dialog.show(msg)
    }

    fun dismissLoading() {
        dialog.dismiss()
    }

    protected open fun showFloatBar(): Boolean {
        return true
    }
}
