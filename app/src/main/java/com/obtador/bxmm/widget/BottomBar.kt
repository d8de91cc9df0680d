/*
 * A three-tab bottom bar view that inflates its layout through data binding and keeps the selected
 * index in currPosition. Clicks on the three tab containers are mapped to the indices 0 to 2.
 * Every selection goes through setCurrentItem, which notifies the listener registered with
 * setOnTabChangeListener and then redraws the icons and label colors. Clicking the tab that is
 * already selected does nothing. applySkin calls setCurrentItem again after a theme switch, so the
 * drawables and colors are loaded again for the new skin.
 */
package com.obtador.bxmm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.obtador.bxmm.R
import com.obtador.bxmm.databinding.LayoutBottomBarBinding
import com.obtador.lib_common.App

import skin.support.constraint.SkinCompatConstraintLayout

/*
 * 底部栏 首页 学习 我的
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Index of the selected tab, kept in 0..2; onClick and applySkin read it to decide what to
     * redraw.
     */
    private var currPosition = 0
    /**
     * The inflated layout is attached to this view the first time it is used, which happens in
     * init.
     */
    private val layout by lazy {
        DataBindingUtil.inflate<LayoutBottomBarBinding>(
            LayoutInflater.from(context), R.layout.layout_bottom_bar, this, true
        )
    }

    private var tabChangeListen: ClickBottomBar? = null


    init {
        layout.llHome.setOnClickListener(this)
        layout.llCourse.setOnClickListener(this)
        layout.llMine.setOnClickListener(this)
    }

    fun setCurrentItem(position: Int) {
        // Any index outside 0..2 throws IllegalArgumentException before state or listener are
        // touched.
        if (position !in 0..2) {
            throw IllegalArgumentException("参数异常：setCurrentItem==$position")
        }
        currPosition = position
        // The listener is called on every call, even when the index is unchanged, such as the
        // calls from applySkin.
        tabChangeListen?.changeTab(position)

        // Each branch gives the chosen tab its selected drawable and btnHomeSelect color, and
        // gives the other two their normal drawables and btnHomeUnSelect.
        when (position) {
            0 -> {
                layout.ivHome.setImageDrawable(App.getSafeDrawable(R.drawable.ic_home_selected))
                layout.tvHome.setTextColor(App.getSafeColor(R.color.btnHomeSelect))
                layout.ivCourse.setImageDrawable(App.getSafeDrawable(R.drawable.ic_course_normal))
                layout.tvCourse.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
                layout.ivMine.setImageDrawable(App.getSafeDrawable(R.drawable.ic_mine_normal))
                layout.tvMine.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
            }
            1 -> {
                layout.ivHome.setImageDrawable(App.getSafeDrawable(R.drawable.ic_home_normal))
                layout.tvHome.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
                layout.ivCourse.setImageDrawable(App.getSafeDrawable(R.drawable.ic_course_selected))
                layout.tvCourse.setTextColor(App.getSafeColor(R.color.btnHomeSelect))
                layout.ivMine.setImageDrawable(App.getSafeDrawable(R.drawable.ic_mine_normal))
                layout.tvMine.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
            }
            2 -> {
                layout.ivHome.setImageDrawable(App.getSafeDrawable(R.drawable.ic_home_normal))
                layout.tvHome.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
                layout.ivCourse.setImageDrawable(App.getSafeDrawable(R.drawable.ic_course_normal))
                layout.tvCourse.setTextColor(App.getSafeColor(R.color.btnHomeUnSelect))
                layout.ivMine.setImageDrawable(App.getSafeDrawable(R.drawable.ic_mine_selected))
                layout.tvMine.setTextColor(App.getSafeColor(R.color.btnHomeSelect))
            }
        }
    }


    interface ClickBottomBar {
        fun changeTab(currPosition: Int)
    }

    fun setOnTabChangeListener(tabChangeListen: ClickBottomBar) {
        this.tabChangeListen = tabChangeListen
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_home -> {
                // Returning early keeps a tap on the current tab from firing the listener again.
                if (currPosition == 0) return
                currPosition = 0
            }
            R.id.ll_course -> {
                if (currPosition == 1) return
                currPosition = 1
            }
            R.id.ll_mine -> {
                if (currPosition == 2) return
                currPosition = 2
            }
        }
        // For a view id that is not one of the three tabs, this redraws the current index and
        // notifies the listener again.
        setCurrentItem(currPosition)
    }

    // 主题切换
    override fun applySkin() {
        super.applySkin()
        // Colors and drawables are looked up again under the new skin, and the listener is called
        // with the unchanged index.
        setCurrentItem(currPosition)
    }

}
