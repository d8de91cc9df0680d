/*
 * Runs the first-launch guide: a full-screen pager of three GuideFragment pages with a row of
 * indicator dots below it. On creation it may first show a privacy dialog that the user cannot
 * dismiss by touching outside or pressing back. Cancelling that dialog closes the screen, and
 * confirming it stores a flag so it is not shown again. Each page change rebuilds the ll_indicator
 * row, which becomes a single start button on the last page. Tapping that button records that the
 * guide was seen, routes onward and finishes this activity in the router callback.
 */
package com.obtador.bxmm

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lorbenor.module_common.RouterApi
import com.obtador.bxmm.databinding.ActivityGuideBinding
import com.obtador.bxmm.widget.DarkImageViewSixty
import com.obtador.lib_common.utils.KVUtils
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.SettingUtils
import com.lorbenor.module_common.base_kotlin.BaseActivity
import com.lorbenor.module_common.dialog.SecrecyDialog
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Action

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    override fun showActionBar(): Boolean {
        return false
    }

    override fun showFloatBar(): Boolean {
        return false
    }

    /**
     * Hides the status bar and makes it transparent so the guide pages fill the whole screen.
     */
    override fun setStatusBarColor() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .transparentStatusBar()
            .init()
    }

    /**
     * Outside-touch and back-press dismissal are disabled, so the user must press one of the two
     * buttons; the cast is needed because asCustom returns the base popup type.
     */
    private fun showSecrecyDialog() {
        (XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
            SecrecyDialog(this)
        ) as SecrecyDialog)
            .setClickButtonListener(object : SecrecyDialog.ClickButton {
                override fun clickCancel(dialog: BasePopupView) {
                    finish()
                }

                override fun clickConfirm(dialog: BasePopupView) {
                    // Storing false stops handleView from showing this dialog on later launches.
                    KVUtils.put("key_show_private_policy", false)
                    dialog.dismiss()
                }
            }).show()
    }

    private val fragments = mutableListOf<Fragment>()

    override fun handleView(savedInstanceState: Bundle?) {
        // The flag defaults to true, so the dialog keeps appearing until the user confirms it
        // once.
        if (KVUtils.get("key_show_private_policy", true) as Boolean) {
            showSecrecyDialog()
        }
        fragments.add(
            GuideFragment.instance(
                "晨光课堂APP",
                "千万大学生的备考神器和技能学习平台",
                R.drawable.pic_guide1
            )
        )
        fragments.add(
            GuideFragment.instance(
                "高效学习flag已立",
                "我们在寻找志同道合一起学习的你",
                R.drawable.pic_guide2
            )
        )
        fragments.add(
            GuideFragment.instance(
                "从现在开始",
                "不再迷茫，遇见更好的你",
                R.drawable.pic_guide3
            )
        )
        val viewPager = findViewById<ViewPager>(R.id.viewpage)
        viewPager.adapter = GuideAdapter(
            supportFragmentManager,
            fragments
        )
        // With three pages, a limit of 3 keeps every guide fragment alive while the user swipes.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // The last page shows the start button instead of the indicator dots
                if (position == fragments.size - 1) {
                    buildButton(findViewById(R.id.ll_indicator))
                } else {
                    buildIndicator(
                        findViewById(R.id.ll_indicator),
                        fragments.size,
                        position
                    )
                }
            }
        })
        // The listener fires only on page changes, so the first row of dots, with page 0 selected,
        // is drawn here.
        buildIndicator(findViewById(R.id.ll_indicator), fragments.size, 0)
    }

    override fun observeData(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int {
        return R.layout.activity_guide
    }

    private var currentPosition: Int = 0

    /**
     * Replaces the dots with one start image. The click stores key_guide_switch as false before
     * routing, and the Action passed to the router finishes this activity.
     */
    private fun buildButton(layout: LinearLayout) {
        layout.removeAllViews()
        val iv = DarkImageViewSixty(this)
        iv.setOnClickListener {
            KVUtils.put("key_guide_switch", false)
            Router.withApi(RouterApi::class.java).skipLoginNewActivity(
                this@GuideActivity,
                object : Action {
                    override fun run() {
                        finish()
                    }
                }
            )
        }
        iv.setImageResource(R.drawable.btn_begin_study)
        layout.addView(iv)
    }

    /**
     * Rebuilds the row from scratch with count dots: index select gets the theme-colored dot from
     * buildView1 and every other index gets the light dot from buildView2. For example, count 3
     * and select 1 gives light, theme, light.
     */
    private fun buildIndicator(layout: LinearLayout, count: Int, select: Int) {
        layout.removeAllViews()
        for (i in 0 until count) {
            if (i == select) {
                layout.addView(buildView1(i))
            } else {
                layout.addView(buildView2(i))
            }
        }
    }

    private fun buildView1(position: Int): View {
        val v = View(this)
        // In dark mode the dots are dimmed to 60% opacity.
        v.alpha = when {
            SettingUtils.isDarkMode() -> 0.6f
            else -> 1.0f
        }
        v.setBackgroundResource(R.drawable.shape_solid_theme)
        val lp = LinearLayout.LayoutParams(ScreenUtils.dip2px(9f), ScreenUtils.dip2px(9f))
        // Every dot except the first gets a 28dp left gap, so the row is made of 9dp squares
        // spaced 28dp apart.
        if (position != 0) {
            lp.leftMargin = ScreenUtils.dip2px(28f)
        }
        v.layoutParams = lp
        return v
    }

    private fun buildView2(position: Int): View {
        val v = View(this)
        v.alpha = when {
            SettingUtils.isDarkMode() -> 0.6f
            else -> 1.0f
        }
        val lp = LinearLayout.LayoutParams(ScreenUtils.dip2px(9f), ScreenUtils.dip2px(9f))
        if (position != 0) {
            lp.leftMargin = ScreenUtils.dip2px(28f)
        }
        v.layoutParams = lp
        v.setBackgroundResource(R.drawable.shape_solid_light)
        return v
    }
}
