/*
 * Shows a list of group-buy courses under a banner header, taking the list from HomeRepo and the
 * banners from MainRecommendVM. observeData shows the loading page and calls fetchData, which
 * requests both sources. A banner result dismisses the loading page and fills the header. A list
 * result replaces the adapter data and is cached in datas for click handling. The list reloads on
 * pull-to-refresh, after a reminder is set or cancelled, and whenever the app-wide
 * refreshGroupBuyList flag emits true.
 */
package com.obtador.module_home.ui.group_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.BannerBean
import com.obtador.lib_common.function.Consumer
import com.obtador.lib_common.http.RxUtils
import com.obtador.lib_common.http.error.ApiException
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.ListUtil
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.banner.BannerAdapter
import com.obtador.lib_common.widget.banner.BannerHolder
import com.obtador.lib_common.widget.banner.BannerIndicator
import com.obtador.lib_common.widget.status_page.PageStatusAdapter
import com.obtador.module_home.R
import com.obtador.module_home.data.HomeRepo
import com.obtador.module_home.data.response.GoupInfoBean
import com.obtador.module_home.data.response.GroupInfoParentBean
import com.obtador.module_home.databinding.ActivityGroupListBinding
import com.obtador.module_home.databinding.BannerHead
import com.obtador.module_home.ui.main_recommend.MainRecommendVM
import com.billy.android.loading.Gloading
import com.lorbenor.module_common.JumpHelper
import com.lorbenor.module_common.RouterApi
import com.lorbenor.module_common.base_kotlin.BaseActivity
import com.xiaojinzi.component.impl.Router
import com.zhpan.bannerview.BannerViewPager
import com.taltaro.lib_sensors.SensorsSdk

class GroupListActivity : BaseActivity<ActivityGroupListBinding>() {

    private val adapter by lazy { GroupListAdapter(this) }
    private val recommendVM by lazy { ViewModelProvider(this).get(MainRecommendVM::class.java) }
    private var head: BannerHead?=null
    /**
     * Resolved once, on first access, from head's view, so buildHeadView must assign head before
     * anything touches bannerView; a null head makes the cast throw.
     */
    private val bannerView: BannerViewPager<BannerBean, BannerHolder> by lazy { head?.bannerView as BannerViewPager<BannerBean, BannerHolder> }
    /**
     * Last list received from fetchGroupList; click handlers index it by adapter position, so it
     * must hold the same items the adapter shows.
     */
    private var datas:List<GoupInfoBean>?=null
    private val holder by lazy {
        Gloading.from(PageStatusAdapter())
                .wrap(this)
                .withData(4)
    }

    override fun layoutId(): Int {
        return R.layout.activity_group_list
    }

    override fun observeData(savedInstanceState: Bundle?) {
        // Only a non-null banner result replaces this loading page; the group list result never
        // dismisses it.
        holder.showLoading()
        recommendVM.data.observe(this, Observer {
            if (it == null) return@Observer
            holder.showLoadSuccess()
            setHeadData(it.banner)
        })
        // Only a true value triggers a reload; false is ignored.
        App.getAppVM().refreshGroupBuyList.observe(this, Observer {
            if (it)
                fetchData()
        })
        fetchData()
    }

    fun fetchData(){
        recommendVM.fetchData()
        // The subscription is tied to this activity's lifecycle through the auto-dispose
        // converter, so callbacks stop once it is disposed.
        HomeRepo.instance().fetchGroupList().to(RxUtils.autoDisposeConverter<GroupInfoParentBean>(this)).subscribe(object :CommonObserver<GroupInfoParentBean>(){
            override fun onNext(beans: GroupInfoParentBean) {
                // Runs before the null check so the refresh spinner stops even when the response
                // carries no list.
                binding.srl.finishRefresh()
                // A missing list keeps the previous datas and adapter contents unchanged.
                if (beans == null || beans.list == null) return

                datas = beans.list
                adapter.setNewData(beans.list)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                binding.srl.finishRefresh()
            }
        })
    }

    override fun handleView(savedInstanceState: Bundle?) {
        setActivityTitle("超值团购")
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.setHeaderView(buildHeadView())
        adapter.setOnItemClickListener { _, view, position ->
            val api: RouterApi = Router.withApi(RouterApi::class.java)
            // The click position indexes datas directly, so the header does not shift it here.
            api.skipCourseDetailActivity(this, datas!![position].course_id,null)
        }
        // Child clicks look up the clicked item in datas through ListUtil.checkInList before
        // acting on it.
        adapter.setOnItemChildClickListener { adapter, view, position -> ListUtil.checkInList(datas,position, Consumer {
            if (view.id == R.id.btn_buy){
                // With start_status 0 the button toggles a reminder. need_notice 1 cancels it, and
                // any other value sets it. Either success refetches the list so the button
                // reflects the new state. Any other status opens the course detail.
                if(it.start_status == 0){
                    if (it.need_notice == 1){
                        HomeRepo.instance().cancelGroupNotice(it.id).to(RxUtils.autoDisposeConverter(this)).subscribe(object :CommonObserver<Any>(){
                            override fun onNext(o: Any) {
                                T.show("取消提醒成功")
                                fetchData()
                            }
                        })

                    }else{
                        HomeRepo.instance().postGroupNotice(it.id).to(RxUtils.autoDisposeConverter(this)).subscribe(object :CommonObserver<Any>(){
                            override fun onNext(o: Any) {
                                T.show("设置提醒成功")
                                fetchData()
                            }
                        })
                    }
                }else{
                   Router.withApi(RouterApi::class.java).skipCourseDetailActivity(this,it.course_id,null)
                }
            }
        }) }
        binding.srl.setOnRefreshListener{
            fetchData()
        }
    }

    override fun onDestroy() {
        // Stops the adapter's countdowns before the activity is torn down.
        adapter.cancelAllTimeDown()
        super.onDestroy()
    }

    private fun buildHeadView(): View {
        val context = this
        // Inflated against rvList for its layout params but not attached, because setHeaderView
        // adds it to the list.
        head = DataBindingUtil.inflate<BannerHead>(LayoutInflater.from(context), R.layout.layout_banner_head, binding.rvList, false)
        val indicator = BannerIndicator(context)
        indicator.setIndicatorDrawable(R.drawable.banner_scroll_normal, R.drawable.banner_scroll_select)
        indicator.setIndicatorGap(ScreenUtils.dip2px(4f))
        // First access to bannerView, which is safe only because head was assigned on the line
        // above.
        bannerView
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorGravity(4)
                .setIndicatorView(indicator)
                .setInterval(3000)
                .setRoundCorner(ScreenUtils.dip2px(10f))
                .setAdapter(BannerAdapter())
                .setOnPageClickListener { position ->
                    recommendVM.data.value?.let {
                        ListUtil.checkInList(it.banner, position, Consumer { t ->
                            JumpHelper().functionJump(context, t.jump_data, t.url)
                            trackBannerClick(t)
                        })
                    }
                }
        return head!!.root
    }

    private fun setHeadData(banner: List<BannerBean>?) {
        // A null or empty banner list hides the banner instead of creating it with no pages.
        if (banner == null || banner.isEmpty()) {
            bannerView.visibility = View.GONE
        } else {
            bannerView.visibility = View.VISIBLE
            bannerView.create(banner)
        }
    }

    fun trackBannerClick(bean: BannerBean) {
        // Records the click time, the banner's id and a fixed point_type of 1 under the "banner"
        // event.
        val mapBuilder = MapBuilder<String, Any>()
                .put("create_time", TimeUtils.getTimestamp())
                .put("point_id", bean.id)
                .put("point_type", 1)
        SensorsSdk.track("banner", mapBuilder.get())
    }


}
