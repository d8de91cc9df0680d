/*
 * Builds a vertical floating quick-navigation bar with two states: collapsed, a single label that
 * expands on tap, and expanded, one text item per entry from
 * App.getFloatBarConfigBeans(isMainActivity). collapse() and expand() each set isExpanded, clear
 * all children and rebuild them. Expanded items go home, collapse the bar, or open the entry's
 * target through JumpHelper, and report clicks via trackItemClick. switchDarkLight recolors only
 * the children present at that moment, so rebuilt children take resource colors again and follow
 * isDark only in alpha.
 */
package com.lorbenor.module_common.widget

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.FloatBarConfigBean
import com.obtador.lib_common.utils.FileUtils
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.SettingUtils
import com.obtador.lib_common.utils.TimeUtils
import com.lorbenor.module_common.JumpHelper
import com.lorbenor.module_common.R
import com.lorbenor.module_common.RouterApi
import com.xiaojinzi.component.impl.Router
import com.taltaro.lib_sensors.SensorsSdk
import timber.log.Timber

class FloatingBar : LinearLayout {

    /**
     * Property initializers run before this body, so textViewLayoutParams already exists when its
     * margins are set. This and the next constructor add no children and leave isMainActivity
     * false, so the bar stays empty until collapse() or expand() is called.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        textViewLayoutParams.topMargin = ScreenUtils.dip2px(16f)
        textViewLayoutParams.bottomMargin = ScreenUtils.dip2px(16f)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The light drawable is set even when isDark starts true; the dark one is applied only by
        // switchDarkLight.
        background = backgroundDrawable
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
    ) {
        textViewLayoutParams.topMargin = ScreenUtils.dip2px(16f)
        textViewLayoutParams.bottomMargin = ScreenUtils.dip2px(16f)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = backgroundDrawable
    }

    private val animatorSet: AnimatorSet = AnimatorSet()
    private var isExpanded: Boolean = false
    private val backgroundDrawable: Drawable? = App.getSafeDrawable(R.drawable.bg_float_bar)
    private val splitLayoutParams =
        LinearLayout.LayoutParams(ScreenUtils.dip2px(33f), ScreenUtils.dip2px(1f))
    /**
     * One instance is shared by every item TextView, so the 16dp top and bottom margins set in the
     * constructors apply to all items at once.
     */
    private val textViewLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT
    )
    private val jumpHelper = JumpHelper()

    /**
     * Read once at construction and then changed only by switchDarkLight; collapse and expand use
     * it for child alpha, 0.7 when dark and 1 when light.
     */
    private var isDark = SettingUtils.isDarkMode()
    private var isMainActivity = false

    fun switchDarkLight(isDark: Boolean) {
        this.isDark = isDark
        background =
            if (isDark) App.getSafeDrawable(R.drawable.bg_float_bar_dark) else App.getSafeDrawable(
                R.drawable.bg_float_bar
            )

        val childCount = childCount
        // The range includes childCount itself, where getChildAt returns null and matches neither
        // branch. TextViews get new text colors and any other child, the separators, gets a new
        // background color.
        for (i in 0..childCount) {
            if (getChildAt(i) is TextView) {
                val textView = getChildAt(i) as TextView
                textView.compoundDrawables.apply {
                    // Only logs the four compound drawables; icons keep their colors.
                    Timber.d("%s %s %s %s", get(0), get(1), get(2), get(3))
                }
                textView.alpha = if (isDark) 0.7f else 1f
                textView.setTextColor(if (isDark) Color.parseColor("#A7A7A7") else Color.parseColor("#313131"))
            } else if (getChildAt(i) is View) {
                getChildAt(i).setBackgroundColor(if (isDark) Color.parseColor("#2B2B2B") else Color.parseColor("#F6F6F6"))
            }
        }
    }

    fun collapse() {
        isExpanded = false
        removeAllViews()

        // The label gets no explicit layout params, so the LinearLayout defaults apply, plus a
        // 10dp top padding.
        val view = TextView(context)
        view.text = "快捷\n导航"
        view.textSize = 11f
        view.gravity = Gravity.CENTER
        view.alpha = if (isDark) 0.7f else 1f
        view.setTextColor(App.getSafeColor(R.color.textColorPrimary2))
        view.setPadding(0, ScreenUtils.dip2px(10f), 0, 0)
        view.setOnClickListener {
            expand()
        }
        addView(view)
    }

    fun expand() {
        isExpanded = true
        removeAllViews()

        // The list and each entry are force-unwrapped below, so a null list or a null entry
        // throws.
        val functionsConfigBean: List<FloatBarConfigBean?>? =
            App.getFloatBarConfigBeans(isMainActivity)
        var i = 0
        for (config in functionsConfigBean!!) {
            val view = TextView(context)
            // id -1 is the home item with a built-in icon, -2 collapses the bar and has no icon,
            // and any other id jumps through JumpHelper with an icon loaded from config.img.
            if (config!!.id == -1) {
                val drawable = App.getSafeDrawable(
                    R.drawable.ic_back_home
                )

                drawable?.apply {
                    // Bounds must be set before setCompoundDrawables; this icon keeps its minimum
                    // size, while loaded icons are forced to 24dp square.
                    setBounds(0, 0, this.minimumWidth, this.minimumHeight)

                    view.setCompoundDrawables(null, drawable, null, null)
                    view.compoundDrawablePadding = ScreenUtils.dip2px(4f)
                }

                view.setOnClickListener {
                    // 跳转首页
                    App.getAppVM().bottomTabChange.value = 0
                    App.getAppVM().homeSubjectChange.value = -10000
                    Router.withApi(RouterApi::class.java).skipMainActivity(context, null)

                    // The home item always reports point_id 0 with point_type 14; configured items
                    // report their own id with type 15.
                    trackItemClick(0, 14)
                }
            } else if (config.id == -2) {
                view.setOnClickListener {
                    collapse()
                }
            } else {
                view.setOnClickListener {
                    jumpHelper.functionJump(context, config.jump_data, config.link)
                    trackItemClick(config.id, 15)
                }

                // The icon arrives through the callback, possibly after the view is added; a null
                // result leaves the item text-only.
                FileUtils.getImageDrawable(config.img, {
                    if (it != null) {
                        it.setBounds(
                            0,
                            0,
                            ScreenUtils.dip2px(24f),
                            ScreenUtils.dip2px(24f),
                        )
                        view.setCompoundDrawables(
                            null,
                            it,
                            null,
                            null
                        )
                        view.compoundDrawablePadding = ScreenUtils.dip2px(4f)
                    }
                }) {}
            }

            view.alpha = if (isDark) 0.7f else 1f
            view.gravity = Gravity.CENTER
            view.text = config.title
            view.textSize = 11f
            view.layoutParams = textViewLayoutParams
            view.setTextColor(App.getSafeColor(R.color.textColorPrimary2))
            addView(view)

            // Adds a 33x1dp separator after every item but the last. With three entries, i 0 and 1
            // get one and i 2 does not. The size comes from a second fetch, not from the list
            // being iterated.
            if (i < App.getFloatBarConfigBeans(isMainActivity)!!.size - 1) {
                val split = View(context)
                split.setBackgroundColor(App.getSafeColor(R.color.split))
                split.layoutParams = splitLayoutParams
                addView(split)
            }

            i++
        }
    }

    constructor(context: Context, isMainActivity: Boolean) : super(context) {
        textViewLayoutParams.topMargin = ScreenUtils.dip2px(16f)
        textViewLayoutParams.bottomMargin = ScreenUtils.dip2px(16f)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = backgroundDrawable

        // Set before collapse() so a later expand() requests the config list for this screen type.
        this.isMainActivity = isMainActivity

        collapse()
    }

    /**
     * Sends a "banner" event with the current timestamp, the point id and the point type.
     */
    private fun trackItemClick(id: Int, type: Int) {
        SensorsSdk.track(
            "banner",
            MapBuilder<String, Any>().put("create_time", TimeUtils.getTimestamp())
                .put("point_id", id).put("point_type", type).get()
        )
    }

}
