/*
 * Shows the user's profile tab: a header with avatar, name and signature controls sits above a
 * RecyclerView menu built from a fixed MenuItem list. MineVM emits MainMineState values, and each
 * one goes to a render method that updates the header or changes one menu item's content text and
 * notifies the adapter. App-wide LiveData signals for login, course purchase, target set and page
 * refresh trigger new fetches. A swipe refresh also fetches, and scroll forwarding is muted while
 * it runs.
 */
package com.obtador.module_mine.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obtador.lib_common.App
import com.obtador.lib_common.data.model.MenuItem
import com.obtador.lib_common.data.request.WebViewUrlBean
import com.obtador.lib_common.data.response.CourseMainBean
import com.obtador.lib_common.data.response.UserInfoBean
import com.obtador.lib_common.http.RxUtils
import com.obtador.lib_common.http.observer.CommonObserver
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.CacheDiskUtils
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.KVUtils
import com.obtador.lib_common.utils.SettingUtils
import com.obtador.lib_common.widget.SafeLinearLayoutManager
import com.obtador.module_mine.R
import com.obtador.module_mine.data.response.GroupOrderBean
import com.obtador.module_mine.databinding.FragmentMainMineBinding
import com.obtador.module_mine.databinding.HeadMainMineBinding
import com.bumptech.glide.Glide
import com.lorbenor.module_common.RouterApi
import com.lorbenor.module_common.base_kotlin.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xiaojinzi.component.impl.Router

/**
 * The optional scroll receiver gets scroll-state changes from the menu list, except while a
 * pull-to-refresh is running; when it is null, nothing is forwarded.
 */
@SuppressLint("CheckResult")
class MainMineFragment constructor(private val scroll: RecyclerViewScroll? = null) : BaseFragment<FragmentMainMineBinding>() {

    /**
     * Filled only by MainMineState.WebUrl; the share menu entry reads its activeurl, and shows a
     * toast instead when this is null or the URL is empty.
     */
    var webUrl: WebViewUrlBean? = null
    /**
     * Set true when a swipe refresh starts and false when a Loading state with isShowLoading false
     * arrives; while it is true, the scroll listener does not call scroll.
     */
    private var isOnRefreshing = false

    /**
     * These values are matched against each MenuItem's position field, which is the first
     * constructor argument in init, not the item's index in itemMenus; for example, the course
     * item has position 0 but sits at index 1.
     */
    companion object {
        const val POSITION_COURSE = 0
        const val POSITION_DOWNLOAD_SOFTWARE = 1
        const val POSITION_SERVICE = 2
        const val POSITION_ADDRESS = 4
        const val POSITION_UPDATE = 5
        const val POSITION_SHARE = 6


        const val POSITION_SETTING = 7
        const val POSITION_GROUP = 8
    }

    private val vm: MineVM by lazy {
        ViewModelProvider(this).get(MineVM::class.java)
    }


    /**
     * Holds the same itemMenus list instance, so calling setContent on an item and then a notify
     * call refreshes that row without replacing the data.
     */
    private val myAdapter: MainMineAdapter by lazy {
        MainMineAdapter(data = itemMenus)
    }

    /**
     * Inflated without a parent and not attached; it appears only after initRvMenu adds its root
     * as the adapter header, and the first method to touch head inflates it.
     */
    private val head: HeadMainMineBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.head_main_mine, null, false
        )
    }

    /**
     * Declared before the init block so the list already exists when init appends to it; property
     * initializers and init blocks run in source order.
     */
    val itemMenus = ArrayList<MenuItem>()

    /**
     * Display order follows these add calls: group orders, courses, service, software download,
     * address, share, settings. The two ContentArrow items start with empty content, which counts
     * replace later.
     */
    init {
        itemMenus.add(
            MenuItem.ContentArrow(
                8,
                R.drawable.ic_my_tuangou,
                "我的团购",
                ""
            )
        )
        itemMenus.add(
            MenuItem.ContentArrow(
                0,
                R.drawable.ic_my_course,
                "我的课程",
                ""
            )
        )

        itemMenus.add(
            MenuItem.NoContentArrow(
                2,
                R.drawable.ic_my_service,
                "我的客服"
            )
        )
        itemMenus.add(
            MenuItem.NoContentArrow(
                1,
                R.drawable.download_software,
                "软件下载"
            )
        )

        itemMenus.add(
            MenuItem.NoContentArrow(
                4,
                R.drawable.ic_my_address,
                "收货地址"
            )
        )

        itemMenus.add(
            MenuItem.ContentColorArrow(
                6,
                R.drawable.ic_my_share,
                "邀请送好课",
                "你和ta都能免费领课程",
                R.color.textColorTheme
            )
        )

        itemMenus.add(
            MenuItem.NoContentArrow(
                7,
                R.drawable.ic_my_set,
                "设置"
            )
        )
    }


    override fun layoutId(): Int {
        return R.layout.fragment_main_mine
    }


    /**
     * Fills the header from a UserInfoBean; handleView calls it with the disk-cached copy and the
     * state stream calls it with fetched data.
     */
    private fun renderUserInfo(userInfoBean: UserInfoBean) {

        // 缓存头像
        KVUtils.put("key_user_head_url", CommonUtils.getImageUrl(userInfoBean.headimgurl))
        // Loads through the application context rather than the fragment, and falls back to
        // photo_default when the load fails.
        Glide.with(App.getApp())
            .load(CommonUtils.getImageUrl(userInfoBean.headimgurl))
            .error(R.drawable.photo_default)
            .into(head.civHead)

        // A null nickname shows the login prompt text; an empty nickname shows as empty but still
        // gets the arrow icon, because the icon check below uses isNullOrEmpty.
        head.tvName.text = userInfoBean.nickname ?: "点击登录"
        val editImage = App.getSafeDrawable(
            if (!userInfoBean.nickname.isNullOrEmpty()) R.drawable.info_my_edit else R.drawable.ic_arrow_right
        )
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first.
        editImage.setBounds(0, 0, editImage.minimumWidth, editImage.minimumHeight)
        head.tvName.setCompoundDrawables(null, null, editImage, null)

        // When phone binding is forced and no phone is bound, only the bind button shows;
        // INVISIBLE keeps the signature's layout space, while GONE removes the modify button's.
        if (!SettingUtils.isBindPhone() && SettingUtils.getForceBindPhone()) {
            // 强制绑定手机号
            head.tvSignature.visibility = View.INVISIBLE
            head.btnModifySign.visibility = View.GONE
            head.btnBindPhone.visibility = View.VISIBLE
        } else {
            head.tvSignature.visibility = View.VISIBLE
            head.btnModifySign.visibility = View.VISIBLE
            head.btnBindPhone.visibility = View.GONE
            // A target of 1 selects the modify-target wording; any other value, including 0,
            // selects the set-target wording.
            if (userInfoBean.target == 1) {
                head.tvSignature.text = "为了目标努力奋斗吧"
                head.btnModifySign.text = "修改目标"
            } else {
                head.tvSignature.text = "先定一个小目标吧"
                head.btnModifySign.text = "设置目标"
            }
        }
    }

    /**
     * Finds the course item by its position field rather than by index; if no item has that value
     * or it is not a ContentArrow, nothing changes.
     */
    private fun renderUserCourse(course: CourseMainBean) {
        val index = itemMenus.indexOfFirst { it.position == POSITION_COURSE }
        if (index != -1) {
            val ms = itemMenus[index]
            if (ms is MenuItem.ContentArrow) {
                // A null buy list shows "0"; otherwise the count shows, so three purchases give
                // "3".
                ms.setContent(if (course.buy == null) "0" else course.buy.size.toString())
                // Adapter positions include header rows: the course item at list index 1, with one
                // header, is notified at adapter position 2.
                myAdapter.notifyItemChanged(index + myAdapter.headerLayoutCount)
            }
        }
    }

    private var groupBuyOrders: List<GroupOrderBean.ListBean>? = null

    /**
     * Stores the order list in groupBuyOrders and shows its size on the group item; with the group
     * item at index 0 and one header, adapter row 1 is notified.
     */
    private fun renderGroupOrder(groupOrder: GroupOrderBean) {
        //团购订单
        groupBuyOrders = groupOrder.list
        val index = itemMenus.indexOfFirst { it.position == POSITION_GROUP }
        if (index != -1) {
            val ms = itemMenus[index]
            if (ms is MenuItem.ContentArrow) {
                ms.setContent(groupOrder.list.size.toString())
                myAdapter.notifyItemChanged(index + myAdapter.headerLayoutCount)
            }
        }
    }

    @SuppressLint("AutoDispose")
    override fun observeData(savedInstanceState: Bundle?) {
        // The subscription is disposed automatically at ON_DESTROY, so states emitted after that
        // are not rendered.
        vm.subject.to(RxUtils.autoDisposeConverter(this, Lifecycle.Event.ON_DESTROY))
            .subscribe(object : CommonObserver<MainMineState>() {
                override fun onNext(state: MainMineState) {
                    when (state) {
                        is MainMineState.Loading -> {
                            // A Loading state without the loading indicator counts as the end of a
                            // fetch: it closes the swipe refresh and lets scroll events through
                            // again. Loading with isShowLoading true changes nothing here.
                            if (!state.isShowLoading) {
                                binding.srl.finishRefresh()
                                isOnRefreshing = false
                            }
                        }
                        is MainMineState.Error -> {
                            T.show(state.error.msg)
                        }
                        is MainMineState.UserInfo -> {
                            renderUserInfo(state.userInfo)
                        }
                        is MainMineState.UserCourse -> {
                            renderUserCourse(state.course)
                        }
                        is MainMineState.GroupOrderList -> {
                            renderGroupOrder(state.groupOrder)
                        }
                        is MainMineState.WebUrl -> {
                            webUrl = state.webUrl
                        }
                    }
                }
            })

        // If the user is logged in at start, a fetch runs; otherwise only the avatar is reset to
        // the default image.
        if (SettingUtils.isLogin()) {
            // 已登录，加载用户信息
            vm.fetchData(false)
        } else {
            // 默认头像
            head.civHead.setImageResource(R.drawable.photo_default)
        }


        // 登录状态变化
        App.getAppVM().loginState.observe(this, Observer {
            if (it) {
                vm.fetchData(false)
            } else {
                head.civHead.setImageResource(R.drawable.photo_default)
                head.tvName.text = "点击登录"
                val editImage = App.getSafeDrawable(R.drawable.ic_arrow_right)
                editImage.setBounds(0, 0, editImage.minimumWidth, editImage.minimumHeight)
                head.tvName.setCompoundDrawables(null, null, editImage, null)

                // Clears the items at list indexes 0 and 1, which by init order are the
                // group-order and course items; here they are found by index, not by position
                // field.
                val pm = itemMenus[0]
                if (pm is MenuItem.ContentArrow) {
                    pm.setContent("")
                }
                val pm1 = itemMenus[1]
                if (pm1 is MenuItem.ContentArrow) {
                    pm1.setContent("")
                }
                head.tvSignature.visibility = View.GONE
                head.btnModifySign.visibility = View.GONE

                // notifyDataSetChanged rebinds every row, header included, after the two content
                // strings are cleared.
                myAdapter.notifyDataSetChanged()
            }
        })

        // 购买课程状态
        App.getAppVM().buyCourse.observe(this, Observer {
            if (it) {
                vm.fetchData(false)
            }
        })

        // 设置目标状态
        App.getAppVM().setTargetSuccess.observe(this, Observer {
            if (it) {
                vm.fetchData(false)
            }
        })

        // Unlike the other signals, this one fetches with true, the same argument the swipe
        // refresh passes.
        App.getAppVM().refreshLastPage.observe(this, Observer {
            if (it) {
                vm.fetchData(true)
            }
        })
    }

    /**
     * Cached user info is rendered only when both a non-empty auth token and a cached UserInfoBean
     * exist; a cached profile without a token is not shown.
     */
    override fun handleView(savedInstanceState: Bundle?) {
        val userInfo =
            CacheDiskUtils.getInstance().getParcelable(
                "key_user_info", UserInfoBean.CREATOR
            )
        val loginToken = KVUtils.get("key_auth_token", "") as String

        if (!TextUtils.isEmpty(loginToken) && userInfo != null) {
            // 已登录
            renderUserInfo(userInfo)
        }
        // initRvMenu runs after renderUserInfo, which may already have inflated head through its
        // lazy delegate.
        initRvMenu()

        head.btnModifySign.setOnClickListener {
            Router.with(this).hostAndPath("home/select/target/activity").forward()
        }

        head.btnBindPhone.setOnClickListener {
            Router.with(this).hostAndPath("bind/phone/proxy/activity")
                .putBoolean("isForce", true)
                .forward()
        }

        head.civHead.setOnClickListener {
            skipLogin(it)
        }

        head.tvName.setOnClickListener {
            skipLogin(it)
        }

        head.btnVideoDownload.setOnClickListener {
            Router.with(this).hostAndPath("mine/offline/video/activity")
                .forward()
        }

        head.btnActiveCourse.setOnClickListener {
            Router.with(this).hostAndPath("mine/active/course/activity")
                .forward()
        }

        head.btnMyOrder.setOnClickListener {
            Router.with(this).hostAndPath("mine/my/order/activity")
                .forward()
        }

        // Marks refreshing before fetching, so scroll events during the gesture are not forwarded.
        binding.srl.setOnRefreshListener {
            isOnRefreshing = true
            vm.fetchData(true)
            // finishRefresh with the delay argument 10000 ends the refresh indicator on its own if
            // no matching Loading state arrives sooner.
            binding.srl.finishRefresh(10000)
        }

        // Only scroll-state changes are forwarded, not offsets, and only when scroll is non-null.
        binding.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!isOnRefreshing) {
                    scroll?.onScroll(newState)
                }
            }
        })

    }

    private fun skipLogin(view: View) {
        Router.with(this).hostAndPath("mine/account/safe/activity").putInt("from", 1)
            .forward()
    }

    /**
     * Sets the adapter before adding the header, then sends taps on menu rows to screens based on
     * each item's position field.
     */
    private fun initRvMenu() {
        binding.rvMenu.layoutManager = SafeLinearLayoutManager(activity)

        binding.rvMenu.adapter = myAdapter
        binding.rvMenu.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The entry is read from itemMenus at the position the listener passes, and the
                // branch is chosen by its position field; for example, the entry at index 6 is the
                // settings item, with field 7, so it opens the setup screen.
                val item = itemMenus[position]
                when (item.position) {
                    POSITION_COURSE -> {
                        // While binding is forced and missing, course taps go to the phone-binding
                        // flow; otherwise they post 1 to the app-wide bottomTabChange value and
                        // open no screen.
                        if (SettingUtils.getForceBindPhone() && !SettingUtils.isBindPhone()) {
                            Router.with(this@MainMineFragment)
                                .hostAndPath("bind/phone/proxy/activity")
                                .putBoolean("isForce", true)
                                .forward()
                        } else {
                            App.getAppVM().bottomTabChange.postValue(1)
                        }
                    }
                    POSITION_GROUP -> {//我的团购
                        Router.with(this@MainMineFragment).hostAndPath("mine/group/order/activity").forward()
                    }
                    POSITION_SERVICE -> {
                        Router.with().hostAndPath("mine/service/activity")
                            .forward()
                    }
                    POSITION_SETTING -> {
                        Router.with(this@MainMineFragment).hostAndPath("mine/setup/activity")
                            .forward()
                    }
                    POSITION_DOWNLOAD_SOFTWARE -> {
                        Router.with(this@MainMineFragment)
                            .hostAndPath("mine/download/software/activity").forward()
                    }
                    POSITION_UPDATE -> {

                    }
                    POSITION_SHARE -> {//邀请有礼
                        // Share needs a WebUrl state with a non-empty activeurl; until one
                        // arrives, a tap only shows a toast.
                        if (webUrl == null || TextUtils.isEmpty(webUrl!!.activeurl)) {
                            T.show("活动暂未开放哦")
                        } else {
                            Router.withApi(RouterApi::class.java)
                                .skipWebViewActivity(binding.rvMenu.context, webUrl!!.activeurl, true)
                        }
                    }
                    POSITION_ADDRESS -> {
                        Router.with(this@MainMineFragment)
                            .hostAndPath("mine/address/manager/activity").forward()
                    }
                }
            }
        })
        // Adding the header moves every menu row down one adapter position, which is why the
        // notify calls add headerLayoutCount.
        myAdapter.addHeaderView(head.root)
    }

}
