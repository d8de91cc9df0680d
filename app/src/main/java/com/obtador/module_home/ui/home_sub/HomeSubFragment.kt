/*
 * Shows one subject's home page as a pull-to-refresh list: a header with an auto-looping banner
 * and a menu grid, followed by course rows. observeData reads subjectId and isSingleHome from the
 * arguments, registers LiveData observers on HomeSubVM and then requests the data; each observer
 * pushes its result into the banner, the menu adapter or the list adapter. Click handlers look
 * items up again by position in the same LiveData values, so adapter contents and LiveData must
 * stay in step. isOnRefreshing is set when a pull-to-refresh starts and cleared when models
 * arrive, and while it is set scroll states are not forwarded to the optional RecyclerViewScroll.
 */
package com.obtador.module_home.ui.home_sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.BannerBean
import com.obtador.lib_common.data.response.ColumnBean
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.SafeGridLayoutManager
import com.obtador.lib_common.widget.banner.BannerAdapter
import com.obtador.lib_common.widget.banner.BannerHolder
import com.obtador.lib_common.widget.banner.BannerIndicator
import com.obtador.module_home.R
import com.obtador.module_home.adapter.HomeMenuAdapter
import com.obtador.module_home.databinding.FragmentHomeSubBinding
import com.obtador.module_home.ui.home.MainHomeFragment
import com.billy.android.loading.Gloading
import com.lorbenor.module_common.JumpHelper
import com.lorbenor.module_common.RouterApi
import com.lorbenor.module_common.base_kotlin.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.impl.Router
import com.zhpan.bannerview.BannerViewPager
import com.taltaro.lib_sensors.SensorsSdk
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private val HomeSubFragment.rv_list get() = binding.rvList
private val HomeSubFragment.srl get() = binding.srl
/**
 * Looks the refresh layout up by id on a raw view, because buildRootView works on the inflated
 * root view that it is given.
 */
private val View.srl get() = findViewById<SmartRefreshLayout>(R.id.srl)
/**
 * The menu grid lives in the separately inflated header, so it is found by id there rather than
 * through the binding.
 */
private val View.rv_menu get() = findViewById<RecyclerView>(R.id.rv_menu)

/**
 * Build this through instance so that subjectId and isSingleHome arrive as arguments; a null
 * scroll turns off scroll-state forwarding.
 */
class HomeSubFragment(private val scroll: RecyclerViewScroll? = null) : BaseFragment<FragmentHomeSubBinding>() {

    override fun layoutId() = R.layout.fragment_home_sub

    // Assigned in buildRootView; the menu observer calls showLoadSuccess on it, so that observer
    // must not fire before buildRootView has run.
    private lateinit var holder: Gloading.Holder

    private val adapter: HomeSubAdapter by lazy {
        return@lazy HomeSubAdapter(fragment = this)
    }

    // Inflated with rv_list as parent only for layout params (attach is false); handleView then
    // adds it to the adapter as a header.
    private val headView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.home_sub_head, rv_list, false)
    }

    private val vm: HomeSubVM by lazy {
        return@lazy ViewModelProvider(this).get(HomeSubVM::class.java)
    }

    // Stays 0 until observeData reads the arguments; data requests and notice toggles use it.
    private var subjectId = 0

    private val menuAdapter: HomeMenuAdapter by lazy {
        return@lazy HomeMenuAdapter()
    }

    // The first access inflates headView, since the banner is looked up inside it.
    private val bannerView: BannerViewPager<BannerBean, BannerHolder> by lazy {
        return@lazy headView.findViewById<BannerViewPager<BannerBean, BannerHolder>>(R.id.banner_view)
    }

    private var isOnRefreshing = false

    private var isSingleHome = false

    // The returned wrapper becomes the root view, so the loading state covers the refresh layout
    // until the menu data arrives.
    override fun buildRootView(view: View): View {
        // 1: loading view type of the home sub page
        holder = MainHomeFragment.gloading.wrap(view?.srl)
            .withData(1)
        holder.showLoading()
        return holder.wrapper
    }

    override fun observeData(savedInstanceState: Bundle?) {
        // Read before fetchData so the first request uses them; missing keys give 0 and false.
        arguments?.let {
            subjectId = it.getInt("subjectId")
            isSingleHome = it.getBoolean("isSingleHome")
        }

        vm.getBanners().observe(this@HomeSubFragment, Observer { list ->
            if (list.isEmpty()) {
                bannerView.visibility = View.GONE
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.create(list)
            }
        })

        vm.getMenus().observe(this@HomeSubFragment, Observer {
            // This is the only place the loading state is dismissed, so the page stays in loading
            // until menus are emitted.
            holder.showLoadSuccess()
            // 1 to 3 menus use 3 columns (3 items fill one row); 4 or more use 4 (for example, 5
            // items make two rows of 4 and 1).
            if (it.size <= 3) {
                headView.rv_menu.layoutManager = SafeGridLayoutManager(activity, 3)
            } else {
                headView.rv_menu.layoutManager = SafeGridLayoutManager(activity, 4)
            }
            menuAdapter.setNewData(it)
        })

        vm.getModels().observe(this@HomeSubFragment, Observer {
            adapter.setNewData(it)
            // Clears the refresh flag and stops the refresh animation on every model update,
            // refresh or not.
            isOnRefreshing = false
            srl.finishRefresh()
        })

        App.getAppVM().buyCourse.observe(this@HomeSubFragment, Observer {
            // Only a true value triggers a reload.
            if (it)
                fetchData()
        })

        fetchData(isSingleHome)
    }

    fun fetchData(isSingleHome: Boolean = false) {
        vm.getHomeData(subjectId, isSingleHome)
    }

    override fun handleView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = adapter
        // Removes any existing header first, so that calling this again does not stack the same
        // head view twice.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(buildHeadView())

        adapter.setOnItemClickListener { adapter, view, position ->
            val model = vm.getModels().value?.getOrNull(position) ?: return@setOnItemClickListener
            if (model.itemType == 2) {
                Router.withApi(RouterApi::class.java).skipCourseDetailActivity(context, model.courseBean.id, null)
            } else if (model.itemType == 1) {
                Router.withApi(RouterApi::class.java).skipCourseDetailActivity(context, model.goupInfoBean.course_id, null)
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val model = vm.getModels().value?.getOrNull(position) ?: return@setOnItemChildClickListener
            if (model.itemType == 1) {
                //拼团、预售课程
                val courseInfo = model.goupInfoBean
                // When start_status is 0, the child click toggles the reminder: need_notice 1
                // cancels it and anything else sets it; any other status opens the course detail.
                if (courseInfo.start_status == 0) {
                    if (courseInfo.need_notice == 1) {
                        vm.cancelNotice(courseInfo.id, subjectId)
                    } else {
                        vm.setNotice(courseInfo.id, subjectId)
                    }
                } else {
                    Router.withApi(RouterApi::class.java).skipCourseDetailActivity(context, courseInfo.course_id, null)
                }
            }
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scroll states are dropped while a pull-to-refresh is in progress.
                if (!isOnRefreshing) {
                    scroll?.onScroll(newState)
                }
            }
        })

        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The flag is set before the request so that scrolling during the reload is not
                // forwarded.
                isOnRefreshing = true
                fetchData(isSingleHome)
            }
        })
    }

    private fun buildHeadView(): View {
        // Throws if the fragment has no context at this point.
        val context = this.context ?: throw NullPointerException()
        //设置banner
        val indicator = BannerIndicator(context)
        indicator.setIndicatorDrawable(R.drawable.banner_scroll_normal, R.drawable.banner_scroll_select)
        indicator.setIndicatorGap(ScreenUtils.dip2px(4F))
        bannerView.apply {
            // The banner loops automatically every 3000 ms, with a 4 dp indicator gap and 10 dp
            // rounded corners.
            setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorGravity(4)
                .setIndicatorView(indicator)
                .setInterval(3000)
                .setRoundCorner(ScreenUtils.dip2px(10F))
                .setAdapter(BannerAdapter())
                .setOnPageClickListener { position ->
                    val bannerBean = vm.getBanners().value?.getOrNull(position) ?: return@setOnPageClickListener
                    JumpHelper().functionJump(this@HomeSubFragment.context, bannerBean.jump_data, bannerBean.url)
                    trackBannerClick(bannerBean)
                }
        }
        //设置菜单
        headView.rv_menu.adapter = menuAdapter

        menuAdapter.setOnItemClickListener { adapter, view, position ->
            val menuBean = vm.getMenus().value?.getOrNull(position) ?: return@setOnItemClickListener
            JumpHelper().functionJump(this@HomeSubFragment.context, menuBean.jump_data, menuBean.link, menuBean.id,
                subjectId, menuBean.name, vm.getMenus().value, vm.getBanners().value)

        }
        return headView
    }

    private fun trackBannerClick(bannerBean: BannerBean) {
        // Recorded under the "banner" event with point_type 2.
        SensorsSdk.track("banner", MapBuilder<String, Any>()
            .put("create_time", TimeUtils.getTimestamp())
            .put("point_id", bannerBean.id)
            .put("point_type", 2)
            .get())
    }

    private fun trackMenuClick(menuBean: ColumnBean) {
        // Uses the same "banner" event name, told apart by point_type 3.
        SensorsSdk.track("banner", MapBuilder<String, Any>()
            .put("create_time", TimeUtils.getTimestamp())
            .put("point_id", menuBean.id)
            .put("point_type", 3)
            .get())
    }

    override fun onDestroyView() {
        // Stops the adapter's countdowns before the view is torn down.
        adapter.cancelAllTimeDown()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun instance(subjectId: Int, scroll: RecyclerViewScroll?, isSingleHome: Boolean): Fragment {
            val fragment = HomeSubFragment(scroll)
            // Values go into the arguments bundle, which observeData reads back.
            val bundle = Bundle()
            bundle.putInt("subjectId", subjectId)
            bundle.putBoolean("isSingleHome", isSingleHome)
            fragment.arguments = bundle
            return fragment
        }
    }

}
