/*
 * Shows the home tabs for the subjects HomeVM loads, wrapping the root layout in a status page
 * that switches between the network-failure, failed and loaded views. On creation it observes
 * HomeVM's state and starts the first fetch; each loaded state rebuilds the pager from its titles
 * and fragments. Logging in, a retry and the subject picker all lead back into HomeVM or change
 * the selected tab. The selected page index is kept in currentPosition, which the page listener
 * writes and the rebuild and subject picker read. The holder must be set in buildRootView before
 * any state arrives, since the observer uses it.
 */
package com.obtador.module_home.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.SubjectBean
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.lib_common.widget.status_page.PageStatusAdapter
import com.obtador.module_home.R
import com.obtador.module_home.databinding.FragmentMainHomeBinding
import com.billy.android.loading.Gloading
import com.lorbenor.module_common.base_kotlin.BaseFragment
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

/**
 * Hosts the subject tabs and switches between the loading, failed and loaded pages as HomeVM posts
 * states.
 */
class MainHomeFragment(private val scroll: RecyclerViewScroll? = null) : BaseFragment<FragmentMainHomeBinding>(),Runnable {
    /**
     * One Gloading built from PageStatusAdapter is shared by every instance of this fragment;
     * getGloading exposes it to Java callers as a static method.
     */
    companion object {
        @JvmField
        val gloading: Gloading = Gloading.from(PageStatusAdapter())
        @JvmStatic fun getGloading() = gloading
    }

    /**
     * Selected page index, which is also an index into vm.subjects because tabs and subjects are
     * built in the same order; it starts at 0, the recommend tab.
     */
    var currentPosition = 0
    /**
     * Created on first use and scoped to this fragment, so every access returns the same HomeVM.
     */
    val vm: HomeVM by lazy { ViewModelProvider(this)[HomeVM::class.java] }
    private lateinit var holder: Gloading.Holder
    override fun layoutId(): Int {
        return R.layout.fragment_main_home
    }

    override fun buildRootView(view: View): View {
        // The retry action runs this fragment's run(), which refetches with refresh.
        holder =  gloading.wrap(view?.findViewById<ConstraintLayout>(R.id.cl_root)).withData(3).withRetry(this)
        return holder.wrapper;
    }

    override fun observeData(savedInstanceState: Bundle?) {
        vm.state.observe(this) {
            when (it) {
                is BadNetwork -> {
                    holder.showLoadingStatus(5)
                }

                is Error -> {
                    holder.showLoadFailed()
                }

                is MainHomeModel -> {
                    holder.showLoadSuccess()
                    binding.ctlTop.setViewPager(
                        binding.viewPage,
                        true,
                        it.titles.toTypedArray(),
                        childFragmentManager,
                        it.fragments
                    )
                    // The pager is rebuilt on every load, so the tab last selected through the
                    // page listener is restored.
                    binding.ctlTop.currentTab = currentPosition
                }
            }
        }
        // The first fetch does not clear; later fetches from login or retry do.
        vm.fetSubjects(false, scroll)
        App.getAppVM().loginState.observe(this) { aBoolean ->
            if (aBoolean) {
                // Logging in refetches and clears, so the tabs are rebuilt from scratch.
                vm.fetSubjects(true, scroll)
            }
        }

        // A subject id posted elsewhere in the app selects its tab. Ids not in the list are
        // ignored, including any that arrive before the first load, while the list is still empty.
        App.getAppVM().homeSubjectChange.observe(this) { subjectId ->
            var index = vm.subjects.indexOfFirst { it.subjectId == subjectId }
            if (index > -1) {
                binding.ctlTop.currentTab = index
            }
        }
    }

    override fun handleView(savedInstanceState: Bundle?) {
        // Records each selected page so that a rebuild can restore it and the subject picker can
        // send its id.
        binding.viewPage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
        binding.ivSubject.setOnClickListener {
            Router.with(this)
                .hostAndPath("home/subject/select/list/activity")
                .putInt(
                    "subjectId",
                    vm.subjects.getOrElse(currentPosition) {
                        SubjectBean()
                    }.subjectId
                )
                .requestCodeRandom()
                .forwardForResult(object : BiCallback.BiCallbackAdapter<ActivityResult>() {
                    // Only an OK result that carries an intent moves the tab; any other result
                    // leaves the selection unchanged.
                    override fun onSuccess(
                        result: RouterResult, activityResult: ActivityResult
                    ) {
                        if (activityResult.resultCode == Activity.RESULT_OK) {
                            val intent = activityResult.data
                            if (intent != null) {
                                // A missing extra reads as 0; if no subject matches, the tab stays
                                // as it is.
                                val subjectId = intent.getIntExtra("subjectId", 0)
                                val index = vm.subjects.indexOfFirst {
                                    it.subjectId == subjectId
                                }
                                if (index > -1) {
                                    binding.ctlTop.currentTab = index
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * Retry callback from the status page.
     */
    override fun run() {
        // Passing true clears the list first; without that, another home entry and the fetched
        // subjects would be appended after the old tabs.
        vm.fetSubjects(true, scroll)
    }
}
