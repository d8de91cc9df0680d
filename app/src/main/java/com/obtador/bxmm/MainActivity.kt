/*
 * Runs the app's main screen, where three fragments from service providers share one container and
 * the bottom bar picks which one is visible. It subscribes to app-wide LiveData for tab changes,
 * dark mode, free-course checks, update checks, rating prompts and push messages. Each of these
 * becomes a view change, a MainVM call or a popup dialog. MainVM results return through its state
 * LiveData and lead to the activity banner, the free-course activation prompt or the free-course
 * dialog. Scroll callbacks from the fragments slide the floating activity entry off screen while
 * dragging and back once scrolling stops, using two boolean flags to coordinate.
 */
package com.obtador.bxmm

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obtador.bxmm.databinding.ActivityMainBinding
import com.obtador.bxmm.dialog.ActivityBigImageDialog
import com.obtador.bxmm.dialog.FreeCourseDialog
import com.obtador.bxmm.widget.BottomBar
import com.obtador.lib_common.App
import com.obtador.lib_common.data.push.PushLiveBean
import com.obtador.lib_common.data.push.PushTextBean
import com.obtador.lib_common.data.push.PushUrlBean
import com.obtador.lib_common.data.response.CheckFreeCourseResult
import com.obtador.lib_common.service.ICourseFragmentProvider
import com.obtador.lib_common.service.IHomeFragmentProvider
import com.obtador.lib_common.service.IMineFragmentProvider
import com.obtador.lib_common.service.RecyclerViewScroll
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.KVUtils
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.SettingUtils
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.dialog.DialogClickListener
import com.obtador.lib_common.widget.dialog.OneButtonDialog
import com.obtador.lib_common.widget.dialog.TwoButtonDialog
import com.bumptech.glide.Glide
import com.lorbenor.module_common.JumpHelper
import com.lorbenor.module_common.RouterApi
import com.lorbenor.module_common.base_kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.umeng.socialize.UMShareAPI
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.taltaro.lib_sensors.SensorsSdk
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainBinding>(), RecyclerViewScroll {

    /**下面部分是手指右半部分 固定活动入口*/
    private var isAnimatorPlaying = false//动画是否正在播放中
    private var isShouldBack = false//是否应该回到原位
    private var isShowedActivity = false //大图活动深入只弹出一次

    /**
     * The fragment is created on first access and reused for the life of this activity. If no
     * provider is registered with ServiceManager, that first access throws NullPointerException.
     */
    private val homeFragment by lazy {
        //我们可以通过它的接口来创建实例
        val provider = ServiceManager.get<IHomeFragmentProvider>(IHomeFragmentProvider::class.java)
        provider?.provider(this) ?: throw NullPointerException()
    }
    private val courseFragment by lazy {
        val provider =
                ServiceManager.get<ICourseFragmentProvider>(ICourseFragmentProvider::class.java)
        provider?.provider(this) ?: throw NullPointerException()
    }
    private val mineFragment by lazy {
        val provider =
                ServiceManager.get<IMineFragmentProvider>(IMineFragmentProvider::class.java)
        provider?.provider(this) ?: throw NullPointerException()
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same MainVM instance survives
     * configuration changes.
     */
    private val vm by lazy {
        ViewModelProvider(this).get(MainVM::class.java)
    }

    /**
     * Uses dark status-bar icons only when the app is not in dark mode, so they stay readable on a
     * transparent bar.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarDarkFont(!SettingUtils.isDarkMode())
                .transparentStatusBar()
                .init()
    }

    override fun observeData(savedInstanceState: Bundle?) {
        App.getAppVM().bottomTabChange.observe(this, object : Observer<Int> {
            override fun onChanged(position: Int) {
                // Lets any part of the app switch tabs by posting a position to the shared
                // bottomTabChange LiveData.
                binding.bottomNaviga.setCurrentItem(position)
            }
        })
        App.getAppVM().darkModeSwitch.observe(this, object : Observer<Boolean> {
            override fun onChanged(isDark: Boolean) {
                // After a dark-mode switch, the status bar is styled again and the toast helper is
                // re-initialised with the application context.
                setStatusBarColor()
                T.instance().init(App.getApp())
            }
        })
        App.getAppVM().checkFreeCourse.observe(this, object : Observer<Boolean> {
            override fun onChanged(isCheck: Boolean) {
                // A true value is consumed once: the VM check runs and the flag is reset to false.
                // Without the reset, a re-subscribing observer would receive true again and repeat
                // the check.
                if (isCheck) {
                    vm.checkFreeCourse()
                    App.getAppVM().checkFreeCourse.value = false
                }
            }
        })
        App.getAppVM().checkNewFreeCourse.observe(this, object : Observer<Boolean> {
            override fun onChanged(isCheck: Boolean) {
                // Works the same way as checkFreeCourse but triggers checkFreeCourse2. Its result
                // arrives as FreeCourseResult2, not FreeCourseResult1.
                if (isCheck) {
                    vm.checkFreeCourse2()
                    App.getAppVM().checkNewFreeCourse.value = false
                }
            }
        })
        App.getAppVM().checkAppUpdate.observe(this, object : Observer<Boolean> {
            override fun onChanged(isCheck: Boolean) {
                if (isCheck) {
                    vm.checkAppVersion(this@MainActivity)
                }
            }
        })
        App.getAppVM().showGoMarketDialog.observe(this, object : Observer<Boolean> {
            override fun onChanged(isShow: Boolean) {
                if (isShow) {
                    showGoMarketDialog()
                }
            }
        })
        // Push-message observers are registered before the startup VM calls below.
        listenerCelebration()
        // The version check runs once at startup no matter what the checkAppUpdate flag holds. The
        // observer above covers later requests.
        vm.checkAppVersion(this)
        //检查固定活动入口
        vm.checkActivitys()
        // Each MainState subtype maps to exactly one UI reaction. Any other state is ignored.
        vm.state.observe(this, Observer<MainState> { state ->
            when (state) {
                is ActivityResult -> {
                    //活动入口点击监听
                    binding.accessActivity.setOnClickListener { v ->
                        JumpHelper().functionJump(v.context, state.activityBean.jump_data, state.activityBean.redirectUrl)
                        // Banner clicks are always tracked with point id 0, whichever activity is
                        // behind the entry.
                        trackBannerClick(0)
                    }
                    Glide.with(App.getApp()).load(CommonUtils.getImageUrl(state.activityBean.thumbUrl))
                            .into(binding.accessActivity)
                    //判断是否显示过了，是否弹出弹窗（不管显示过没有，始终显示右侧固定入口）
                    val showed = KVUtils.get("activity_showed", false) as Boolean
                    if (!showed) {
                        showActivityDialog(state.activityBean.bigUrl, state.activityBean.jump_data, state.activityBean.redirectUrl)
                    }
                }
                is FreeCourseResult1 -> {
                    showFreeCourseDialog(state.result)
                }
                is FreeCourseResult2 -> {
                    XPopup.Builder(this).asCustom(FreeCourseDialog(this, state.result)).show()
                }
            }
        })
    }

    /**
     * 活动入口点击埋点
     */
    internal fun trackBannerClick(id: Int) {
        // Sends one "banner" event carrying the current timestamp, the given point id and a fixed
        // point_type of 6.
        SensorsSdk.track("banner",
                MapBuilder<String, Any>().put("create_time", TimeUtils.getTimestamp())
                        .put("point_id", id)
                        .put("point_type", 6)
                        .get())
    }

    /**
     * 显示去应用市场评分弹窗
     */
    private fun showGoMarketDialog() {
        (XPopup.Builder(App.getApp())
                .asCustom(TwoButtonDialog(this)) as TwoButtonDialog)
                .setTitle("亲，去给我们的应用评个分吧！")
                .setCancelText("取消")
                .setConfirmText("去评分")
                .setCancelListener(GoMarketCancelListener)
                .setConfirmListener(object : DialogClickListener {
                    override fun btnClick(view: BasePopupView, view1: View?) {
                        // The "went to market" flag is stored before launching the store, so it is
                        // set even if no market app can be found.
                        SettingUtils.setGotoMarket(true)
                        gotoMarket()
                        view.dismiss()
                    }
                })
                .show()
    }

    fun gotoMarket() {
        try {
            // Builds a market details link for this app's own package name, which the installed
            // store app resolves.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Starts the store in its own task so it does not join this activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            T.show("您还没有安装应用市场APP哦")
        }
    }

    /**
     * Turns each of the three push LiveData values into a one-button dialog. Only the button label
     * and the url or live id passed along differ.
     */
    private fun listenerCelebration() {
        App.getAppVM().pushLive.observe(this, object : Observer<PushLiveBean?> {
            override fun onChanged(t: PushLiveBean?) {
                // Null values are skipped. showDialog sets each source back to null after showing,
                // so a cleared value never reopens the dialog.
                t?.run {
                    showDialog(title, content, "立即观看", null, live_id)
                }
            }
        })
        App.getAppVM().pushUrl.observe(this, object : Observer<PushUrlBean?> {
            override fun onChanged(t: PushUrlBean?) {
                t?.run {
                    showDialog(title, content, "查看详情", url, null)
                }
            }
        })
        App.getAppVM().pushText.observe(this, object : Observer<PushTextBean?> {
            override fun onChanged(t: PushTextBean?) {
                t?.run {
                    showDialog(title, content, "确定", null, null)
                }
            }
        })
    }

    /**
     * 显示活动弹窗
     */
    internal fun showActivityDialog(cover: String?, jumpData: String?, detail: String?) {
        // Guards against a second popup within this activity instance, for example when the state
        // LiveData emits ActivityResult again.
        if (!isShowedActivity) {
            isShowedActivity = true
            // Neither the back key nor a tap outside closes this popup, so it can only be
            // dismissed from inside ActivityBigImageDialog.
            XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(ActivityBigImageDialog(this, cover, jumpData, detail))
                    .show()
        }
    }

    /**
     * 显示推送消息弹窗
     */
    private fun showDialog(title: String, content: String, button: String, url: String?, liveId: String?) {

        (XPopup.Builder(this)
                .asCustom(OneButtonDialog(this)) as OneButtonDialog)
                .setTitle(title)
                .setBody(content)
                .setButtonText(button)
                .setButtonClickListener(object : DialogClickListener {
                    override fun btnClick(dialog: BasePopupView, view: View?) {
                        dialog.dismiss()
                        // The dialog is dismissed first, then a non-empty url opens in the web
                        // view activity through the router.
                        if (!TextUtils.isEmpty(url)) {
                            Router.withApi(RouterApi::class.java)
                                    .skipWebViewActivity(this@MainActivity, url)
                        } else {
                            if (!TextUtils.isEmpty(liveId)) {
                            }
                        }
                    }
                })
                .show()
        // Clears the LiveData that produced this dialog so it is not shown again. Example: with
        // url set, pushUrl is cleared; with url empty and a live id, pushLive is cleared; with
        // both empty, pushText is cleared.
        if (!url.isNullOrEmpty()) {
            App.getAppVM().pushUrl.value = null
        } else if (!liveId.isNullOrEmpty()) {
            App.getAppVM().pushLive.value = null
        } else {
            App.getAppVM().pushText.value = null
        }
    }

    override fun handleView(savedInstanceState: Bundle?) {

        initTabAndFragment()//在这里连接了bottomNaviga 数据都在里面
    }

    private fun initTabAndFragment() {
        // Tab 0 is selected both in the fragment container and on the bottom bar, so the two start
        // in sync.
        showHideFragment(0)
        binding.bottomNaviga.setCurrentItem(0)
        // Taps on the bottom bar call showHideFragment with the tapped position.
        binding.bottomNaviga
                .setOnTabChangeListener(object : BottomBar.ClickBottomBar {
                    override fun changeTab(position: Int) {
                        showHideFragment(position)
                    }
                })
    }

    /**
     * @param postion 点击的底部导航（位置）
     */
    private fun showHideFragment(postion: Int) {
        // All three fragments are added to the same container once and then only shown or hidden.
        // Each keeps its view and state between tab switches.
        val ft = supportFragmentManager.beginTransaction()
        if (!homeFragment.isAdded) {
            ft.add(R.id.main_container, homeFragment)
        }
        if (!courseFragment.isAdded) {
            ft.add(R.id.main_container, courseFragment)
        }
        if (!mineFragment.isAdded) {
            ft.add(R.id.main_container, mineFragment)
        }
        // Only positions 0, 1 and 2 are handled. Any other value adds missing fragments but leaves
        // visibility unchanged.
        when (postion) {
            0 -> ft.show(homeFragment).hide(courseFragment).hide(mineFragment)
            1 -> ft.hide(homeFragment).show(courseFragment).hide(mineFragment)
            2 -> ft.hide(homeFragment).hide(courseFragment).show(mineFragment)
        }
        // Permits committing after the activity state has been saved, where a plain commit would
        // throw IllegalStateException.
        ft.commitAllowingStateLoss()
    }

    /** 清除 Fragment 的保存状态 */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removing the saved fragment state means a recreated activity does not restore the old
        // fragments. showHideFragment then adds fresh instances without stacking duplicates in the
        // container.
        outState.putParcelable("android:support:fragments", null)//不保存
        // This AndroidX keeps that state in the saved-state registry's bundle, so it is dropped there.
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.remove("android:support:fragments")
    }

    /** 返回键弹出退出确认框 */
    override fun onBackPressed() {

        (XPopup.Builder(this)
                .asCustom(TwoButtonDialog(this)) as TwoButtonDialog)
                .setTitle("确定要退出标学教育APP?")
                .setConfirmListener(object : DialogClickListener {
                    override fun btnClick(dialog: BasePopupView?, view: View?) {
                        // Confirming runs the default back handling, which finishes this activity.
                        // Until then the back key only opens this dialog.
                        super@MainActivity.onBackPressed()
                    }
                })
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results from the share SDK's login and share screens, which the SDK needs to
        // deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data) // 授权回调
    }

    /**
     * 显示免费课程激活弹窗
     */
    internal fun showFreeCourseDialog(result: CheckFreeCourseResult) {
        // The prompt stays open on outside taps, so the user has to choose activate or cancel.
        val dialog = XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(TwoButtonDialog(this)) as TwoButtonDialog
        // The title shows the number of courses that can be activated, e.g. a course_list of 3
        // gives "您有3门课程可以免费激活！确定激活吗？".
        val s = String.format("您有%s门课程可以免费激活！确定激活吗？", result.course_list.size)
        dialog.setTitle(s)
                .setConfirmText("激活")
                .setConfirmColor(R.color.textColorTheme)
                .setConfirmListener(object : DialogClickListener {
                    override fun btnClick(dialog: BasePopupView, view: View?) {
                        // Passes the whole check result to the VM, then closes the dialog.
                        vm.activeFreeCourse(result)
                        dialog.dismiss()
                    }
                })
                .setCancelListener(FreeCourseDismissListener)
                .show()
    }

    /**
     * Called by fragments with the list's scroll state, where 0 means stopped, 1 means dragging
     * and 2 means settling.
     */
    override fun onScroll(state: Int) {
        when (state) {
            0 -> {
                Timber.d("滚动监听：停止滚动")
                // On stop, the entry is asked to return. The return may be deferred if the
                // slide-out is still playing.
                aniMoveRight2Left(binding.accessActivity)
            }
            1 -> {
                Timber.d("滚动监听：手指拖拽")
                // Dragging pushes the entry off toward the right edge.
                aniMoveLeft2Right(binding.accessActivity)
            }
            2 -> {
                // Settling only logs, so the entry keeps whatever position or animation it already
                // has.
                Timber.d("滚动监听：手指松开但还在滑动")
            }
        }
    }

    //当滚动状态改变时，从左向右移出
    private fun aniMoveLeft2Right(view: View) {
        // Moves the entry 75dp to the right over 500ms after a 50ms delay. This callback listener
        // is what sets and clears isAnimatorPlaying.
        view.animate().translationX(ScreenUtils.dip2px(75.0f).toFloat())
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(500)
                .setStartDelay(50)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // On a normal end, a return requested during the slide-out runs now.
                        // Example: scrolling stops mid-slide, isShouldBack becomes true, and the
                        // entry returns once this end fires.
                        isAnimatorPlaying = false
                        //当滚动状态发生改变之后，有可能动画还没开始或者还没完全进入屏幕就又开始回到原定
                        //加上下面这一句后，无论动画的重复和完成事件怎样排布，都可以保证动画回到原点
                        if (isShouldBack) {
                            aniMoveRight2Left(view)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        // A cancelled slide-out clears the playing flag but does not start the
                        // return, unlike onAnimationEnd.
                        isAnimatorPlaying = false
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        isAnimatorPlaying = true
                    }
                }).start()
    }

    //当滚动停止时，从右向左回到原位
    private fun aniMoveRight2Left(view: View) {
        // A return is only started when no slide-out is running, because otherwise the two
        // animations would compete for translationX.
        if (!isAnimatorPlaying) {
            // Slides back to the original position after a 2000ms pause, so the entry stays hidden
            // briefly after scrolling stops.
            view.animate().translationX(0F)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(500)
                    .setStartDelay(2000)
                    .start()
            // A return has been started, so no deferred return is left pending.
            isShouldBack = false
        } else {
            // Marks the return as pending. The slide-out's onAnimationEnd checks this flag and
            // then calls this method again.
            isShouldBack = true
        }
    }

    /**
     * Always true for this screen, so BaseActivity can tell it apart from other activities.
     */
    override val isMainActivity: Boolean get() {
        return true
    }

    override fun layoutId(): Int = R.layout.activity_main

    /**
     * No action bar, because the layout provides its own top area under a transparent status bar.
     */
    override fun showActionBar(): Boolean {
        return false
    }

}
