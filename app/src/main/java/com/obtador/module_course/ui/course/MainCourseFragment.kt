/*
 * Shows the user's courses in a pull-to-refresh list and reloads them from MainCourseVM when the
 * user signs in, buys a course, pulls to refresh or the app asks for a main-page refresh. The view
 * model's expandItems feeds the adapter, and tapping the header row swaps between expandItems and
 * reduceItems. isExpand records which of the two lists is shown. isOnRefreshing stops scroll
 * states from being forwarded to the optional scroll callback while a refresh runs.
 */
package com.obtador.module_course.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtador.lib_common.App
import com.obtador.lib_common.databinding.EmptyCourseList
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.lib_common.utils.SettingUtils
import com.obtador.module_course.R
import com.obtador.module_course.adapter.MyCourseAdapter
import com.obtador.module_course.databinding.FragmentMainCourseBinding
import com.lorbenor.module_common.base_kotlin.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xiaojinzi.component.impl.Router

/**
 * 主页 - 我的课程
 */
class MainCourseFragment(private val scroll: RecyclerViewScroll? = null) :
    BaseFragment<FragmentMainCourseBinding>() {

    private var isOnRefreshing = false
    private val courseAdapter by lazy { MyCourseAdapter() }
    /**
     * Tells which view model list the adapter is showing, so a clicked position is looked up in
     * that same list.
     */
    private var isExpand = true

    override fun layoutId(): Int = R.layout.fragment_main_course

    private val vm: MainCourseVM by lazy {
        // The view model is scoped to this fragment and is created on first use in observeData.
        ViewModelProvider(this).get(
            MainCourseVM::class.java
        )
    }

    override fun observeData(savedInstanceState: Bundle?) {
        // Each new full list resets the view to expanded, so isExpand still matches the adapter
        // after a reload that follows a collapse.
        vm.expandItems.observe(this, {
            binding.srl.finishRefresh()
            isOnRefreshing = false
            isExpand = true
            courseAdapter.setNewData(it)
        })
        // This ends the refresh spinner without replacing the list, so the current rows stay on
        // screen.
        vm.refreshState.observe(this, {
            binding.srl.finishRefresh()
            isOnRefreshing = false
        })

        // When signed out, pull-to-refresh is disabled and nothing is fetched, so the list stays
        // empty and shows the sign-in prompt.
        if (SettingUtils.isLogin()) {
            binding.srl.setEnableRefresh(true)
            vm.fetchData()
        } else {
            binding.srl.setEnableRefresh(false)
        }

        // Only true values trigger a reload, and false values are ignored.
        App.getAppVM().refreshMainPage.observe(this, {
            if (it) {
                vm.fetchData()
            }
        })

        App.getAppVM().buyCourse.observe(this, {
            if (it) {
                vm.fetchData()
            }
        })

        App.getAppVM().loginState.observe(this, {
            if (it) {
                binding.srl.setEnableRefresh(true)
                vm.fetchData()
            } else {
                binding.srl.setEnableRefresh(false)
                courseAdapter.setNewData(ArrayList())
            }
            // The empty view's texts are fixed when it is built, so it is rebuilt after every
            // change in login state.
            courseAdapter.setEmptyView(buildEmptyView())
        })
    }

    override fun handleView(savedInstanceState: Bundle?) {
        binding.rvMain.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = courseAdapter
            courseAdapter.setEmptyView(buildEmptyView())
            addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    val expandItems = vm.expandItems.value!!
                    val reduceItems = vm.reduceItems.value!!
                    // item type 4 is the header that toggles between the full and the collapsed list
                    if (isExpand) {
                        // The bounds check means a position outside the shown list does nothing.
                        // For example, with 3 collapsed rows, tapping position 5 is ignored.
                        if (position < expandItems.size) {
                            val model = expandItems[position]
                            if (model.itemType == 4) {
                                isExpand = false
                                courseAdapter.setNewData(reduceItems)
                            }
                        }
                    } else {
                        if (position < reduceItems.size) {
                            val model = reduceItems[position]
                            if (model.itemType == 4) {
                                isExpand = true
                                courseAdapter.setNewData(expandItems)
                            }
                        }
                    }
                }
            })
        }
        binding.srl.setOnRefreshListener {
            isOnRefreshing = true
            vm.fetchData()
        }
        binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scroll state is not forwarded while a pull-to-refresh runs; the flag is set on
                // refresh and cleared when the full list arrives or the refresh ends.
                if (isOnRefreshing) return
                // scroll is null when the fragment is built without a provider, so no scroll state
                // is forwarded.
                scroll?.onScroll(newState)
            }

        })
    }

    /**
     * Builds the empty-list view. Its tip and button texts reflect the login state at build time,
     * while the click checks the login state again at click time.
     */
    private fun buildEmptyView(): View {
        val emptyBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.view_course_empty,
            binding.rvMain,
            false
        )
        // The cast gives access to tvTips and btnGo. It throws if the layout's binding is not
        // EmptyCourseList.
        emptyBinding as EmptyCourseList
        if (SettingUtils.isLogin()) {
            emptyBinding.tvTips.text = "还没有报名任何课程哦"
            emptyBinding.btnGo.text = "去选课"
        } else {
            emptyBinding.tvTips.text = "登陆后才能查看我的课程哦"
            emptyBinding.btnGo.text = "立即登录"
        }
        emptyBinding.btnGo.setOnClickListener {
            if (SettingUtils.isLogin()) {
                // When signed in, the button asks the app-wide view model to switch to bottom tab
                // 0. Otherwise it routes to the login page.
                App.getAppVM().bottomTabChange.postValue(0)
            } else {
                Router.with(this)
                    .hostAndPath("login/proxy/activity")
                    .forward()
            }
        }
        return emptyBinding.root
    }

}
