/*
 * Binds the rows of a multi-type list: a title image, group-buy cards with live countdowns, course
 * cards with teacher avatars and sale counts, and an empty-state row whose link switches the
 * bottom tab. convert picks the layout by itemType, as registered in init, and fills it from the
 * matching bean on HomeSubModel. Group-buy rows start a TimeDown timer. It is stored in timeTasks
 * under the hash of the row's time container, so a recycled row cancels its old timer before a new
 * one starts. Each tick writes the remaining seconds back into the model, and a finished countdown
 * asks the fragment to fetch data again.
 */
package com.obtador.module_home.ui.home_sub

import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.TeacherListBean
import com.obtador.lib_common.databinding.TeacherItem
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.GlideUtils
import com.obtador.lib_common.utils.ScreenUtils
import com.obtador.lib_common.utils.TextHelper
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.lib_common.widget.DarkImageView
import com.obtador.module_home.R
import com.obtador.module_home.data.model.HomeSubModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeSubAdapter(private val fragment: HomeSubFragment) :
    BaseMultiItemQuickAdapter<HomeSubModel, BaseViewHolder>(null) {

    /**
     * Running countdowns, keyed by the identity hash of each group-buy row's ll_time view. A view
     * holder keeps the same views when it is recycled, so this key finds the timer left by that
     * row's previous binding.
     */
    private val timeTasks: SparseArray<TimeDown> = SparseArray()

    /**
     * Maps each itemType to its layout. convert handles exactly these four values.
     */
    init {
        addItemType(1, R.layout.item_home_sub_group_buy)
        addItemType(2, R.layout.main_item_recommend)
        addItemType(3, R.layout.home_item_title)
        addItemType(4, R.layout.item_home_sub_empty)
    }

    /**
     * Stops every live countdown and empties the map. Otherwise timers are cancelled only when
     * their row is rebound, so without this call they keep ticking, updating views, and can still
     * call fragment.fetchData when they finish.
     */
    fun cancelAllTimeDown() {
        for (i in 0 until timeTasks.size()) {
            timeTasks.valueAt(i)?.cancel()
        }
        timeTasks.clear()
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. That is why the branches reset
     * state a previous row left behind, such as the button style, the teacher views and the
     * running timer.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSubModel) {
        when (item.itemType) {
            3 -> {
                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(item.titleBean.coverImg))
                    .into(helper.getView<ImageView>(R.id.iv_image))
            }
            1 -> {
                item.goupInfoBean?.let {
                    helper.itemView.findViewById<TextView>(R.id.tv_title).text = it.title
                    Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(it.cover_url))
                        .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                        .error(App.getSafeDrawable(R.drawable.pic_error_default))
                        .into(helper.itemView.findViewById<DarkImageView>(R.id.iv_cover))
                    helper.itemView.findViewById<TextView>(R.id.tv_price).text =
                        CommonUtils.getPriceText(it.price)
                    helper.itemView.findViewById<TextView>(R.id.tv_price_init).text =
                        String.format("￥%s", CommonUtils.getPriceText(it.initial_price))
                    // The strike-through is ORed into the paint flags so the other flags are kept;
                    // setting it again on a rebind changes nothing.
                    helper.itemView.findViewById<TextView>(R.id.tv_price_init).paint.apply {
                        flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    val btnBuy = helper.itemView.findViewById<TextView>(R.id.btn_buy)
                    // With start_status 0 the button offers a reminder, and need_notice 1 switches
                    // it to the cancel-reminder label on the theme-outlined style. Any other
                    // start_status shows the buy-now label and style.
                    if (it.start_status == 0) {
                        if (it.need_notice == 1) {
                            btnBuy.text = "取消提醒"
                            btnBuy.setTextColor(App.getSafeColor(R.color.textColorTheme))
                            btnBuy.setBackgroundResource(R.drawable.shape_btn_theme2)
                        } else {
                            btnBuy.text = "提醒我"
                            btnBuy.setTextColor(App.getSafeColor(R.color.textColorWhite))
                            btnBuy.setBackgroundResource(R.drawable.selector_btn_orange)
                        }
                    } else {
                        btnBuy.text = "马上抢"
                        btnBuy.setBackgroundResource(R.drawable.shape_btn_group_buy)
                        btnBuy.setTextColor(App.getSafeColor(R.color.textColorWhite))
                    }
                    // Routes button taps to the adapter's child-click listener instead of handling
                    // them in this method.
                    helper.addOnClickListener(R.id.btn_buy)

                    // Cancels the timer this row's previous binding left, so two timers never
                    // write into the same digit views. The stale entry is either replaced by put
                    // below or stays in the map already cancelled.
                    timeTasks.get(helper.itemView.findViewById<LinearLayout>(R.id.ll_time).hashCode())?.cancel()
                    // Expire fields are in seconds. A running sale (start_status 1) counts down
                    // end_expire, otherwise start_expire. For example, end_expire 3661 gives
                    // 3,661,000 ms, ticking every 100 ms so the sub-second digit moves.
                    if (it.start_expire > 0 || it.end_expire > 0) {
                        val type = it.start_status == 1
                        val timeDown = TimeDown(
                            if (type) it.end_expire * 1000L else it.start_expire * 1000L,
                            100L,
                            type,
                            helper
                        )
                        timeDown.start()
                        timeTasks.put(
                            helper.itemView.findViewById<LinearLayout>(R.id.ll_time).hashCode(),
                            timeDown
                        )
                    }
                }
            }
            2 -> {
                item.courseBean?.let {
                    helper.itemView.findViewById<TextView>(R.id.tv_title).text = it.course_name
                    val ll_teacher = helper.getView<LinearLayout>(R.id.ll_teacher)
                    // A recycled row still holds the previous course's teacher views, and each
                    // inflate below attaches another one, so the old views must be removed first.
                    ll_teacher.removeAllViews()
                    // An empty teacher list is folded into null so that both cases hide the
                    // teacher row.
                    val teacherList = it.teacherlist?.run {
                        if (isEmpty()) {
                            null
                        } else {
                            this
                        }
                    }
                    if (teacherList != null) {
                        ll_teacher.visibility = View.VISIBLE
                        //限制老师的展示数量为3个
                        val limitCount = if (teacherList.size > 3) 3 else teacherList.size
                        // A lone teacher shows both avatar and name. With two or three teachers,
                        // only avatars show: the names are set but hidden, and every avatar after
                        // the first gets a 5dp left margin.
                        if (limitCount == 1) {
                            val bean: TeacherListBean = teacherList[0]
                            val binding = DataBindingUtil.inflate<TeacherItem>(
                                LayoutInflater.from(mContext), R.layout.view_course_teacher_list,
                                ll_teacher, true
                            )
                            binding.teacherName.text = if (TextUtils.isEmpty(bean.name)) "" else bean.name
                            Glide.with(App.getApp()).load(CommonUtils.getImageUrl(bean.cover_url))
                                .into(binding.teacherHead)
                        } else {
                            for (i in 0 until limitCount) {
                                val bean: TeacherListBean = teacherList.get(i)
                                val binding = DataBindingUtil.inflate<TeacherItem>(
                                    LayoutInflater.from(mContext), R.layout.view_course_teacher_list,
                                    ll_teacher, true
                                )
                                if (i > 0) {
                                    val layoutParams =
                                        binding.llTeacher.layoutParams as LinearLayout.LayoutParams
                                    layoutParams.leftMargin = ScreenUtils.dip2px(5f)
                                    binding.llTeacher.layoutParams = layoutParams
                                }
                                binding.teacherName.text =
                                    if (TextUtils.isEmpty(bean.name)) "" else bean.name
                                binding.teacherName.visibility = View.GONE
                                Glide.with(App.getApp()).load(CommonUtils.getImageUrl(bean.cover_url))
                                    .into(binding.teacherHead)
                            }
                        }
                    } else {
                        ll_teacher.visibility = View.GONE
                    }
                    Glide.with(App.getApp())
                        .load(CommonUtils.getImageUrl(it.cover_url))
                        .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                        .apply(RequestOptions.bitmapTransform(GlideUtils.createFitCenterAllCorner2dp()))
                        .error(App.getSafeDrawable(R.drawable.pic_error_default))
                        .into(helper.getView<ImageView>(R.id.iv_cover))
                    val isFree = it.is_free == 1
                    // With virtual 1 the row shows configured figures: vir_end_num as the cap and
                    // vir_start_num as the displayed count, worded as claimed or sold depending on
                    // is_free. Otherwise it shows the new_statistics purchase count and clears the
                    // count field.
                    if (it.virtual == 1) {
                        //限量
                        val tv_limitbuy_num = helper.getView<TextView>(R.id.tv_limit_buy_num)
                        tv_limitbuy_num.visibility = View.VISIBLE
                        tv_limitbuy_num.text =
                            String.format(
                                if (isFree) "限量%s人" else "限售%s人",
                                CommonUtils.getOverTenThousandText(it.vir_end_num)
                            )
                        //展示数
                        helper.getView<TextView>(R.id.tv_buy_num).text =
                            String.format(
                                if (isFree) "已领%s人" else "已售%s人",
                                CommonUtils.getOverTenThousandText(it.vir_start_num)
                            )
                    } else {
                        helper.getView<TextView>(R.id.tv_limit_buy_num).text =
                            String.format(
                                "%s人购买",
                                CommonUtils.getOverTenThousandText(it.new_statistics)
                            )
                        helper.getView<TextView>(R.id.tv_buy_num).text = ""
                    }

                    // A free course hides the price unit and shows the free label in place of a
                    // price.
                    helper.setVisible(R.id.tv_price_unit, !isFree)
                    helper.setText(
                        R.id.tv_price,
                        if (isFree) "免费" else CommonUtils.getPriceText(it.price)
                    )
                    val tv_init_price = helper.getView<TextView>(R.id.tv_price_init)
                    // Same strike-through as in the group-buy branch, set on every bind of a
                    // recycled row.
                    tv_init_price.paint.flags = tv_init_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    tv_init_price.text =
                        String.format("￥%s", CommonUtils.getPriceText(it.initial_price))
                }
            }
            4 -> {
                // Tapping the course link sets bottomTabChange on the shared app view model to 1.
                // The actual tab switch is left to whatever observes that value.
                helper.getView<TextView>(R.id.tv_course).setOnClickListener {
                    App.getAppVM().bottomTabChange.value = 1
                }
            }
        }
    }

    /**
     * Countdown for one group-buy row. isStart true means the sale is running and the timer counts
     * down to its end; false means it counts down to its start. It holds the view holder, so it
     * writes into whatever row that holder shows until it is cancelled.
     */
    private inner class TimeDown(
        millisInFuture: Long, countDownInterval: Long, private val isStart: Boolean,
        private val holder: BaseViewHolder
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Styles the digit boxes once, at creation. A running sale gets the theme colour on
         * shape_time_down; a sale not yet started gets grey on shape_time_dark2.
         */
        init {
            val hourTv: TextView = holder.getView(R.id.hour)
            val minuteTv: TextView = holder.getView(R.id.minute)
            val secondTv: TextView = holder.getView(R.id.second)
            val mSecondTv: TextView = holder.getView(R.id.millsecond)

            val hourUnitTv: TextView = holder.getView(R.id.hour_unit)
            val minuteUnitTv: TextView = holder.getView(R.id.minute_unit)
            val secondUnitTv: TextView = holder.getView(R.id.second_unit)
            if (isStart) {
                hourTv.setBackgroundResource(R.drawable.shape_time_down)
                minuteTv.setBackgroundResource(R.drawable.shape_time_down)
                secondTv.setBackgroundResource(R.drawable.shape_time_down)
                mSecondTv.setBackgroundResource(R.drawable.shape_time_down)
                hourTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
                minuteTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
                secondTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
                mSecondTv.setTextColor(App.getSafeColor(R.color.textColorTheme))

                hourUnitTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
                minuteUnitTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
                secondUnitTv.setTextColor(App.getSafeColor(R.color.textColorTheme))
            } else {
                hourTv.setBackgroundResource(R.drawable.shape_time_dark2)
                minuteTv.setBackgroundResource(R.drawable.shape_time_dark2)
                secondTv.setBackgroundResource(R.drawable.shape_time_dark2)
                mSecondTv.setBackgroundResource(R.drawable.shape_time_dark2)
                hourTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
                minuteTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
                secondTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
                mSecondTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))

                hourUnitTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
                minuteUnitTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
                secondUnitTv.setTextColor(App.getSafeColor(R.color.textColorGrey2))
            }
        }

        /**
         * At zero, the fragment fetches data again so the row can pick up its next status.
         */
        override fun onFinish() {
            fragment.fetchData()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Turns the holder position into a data index by subtracting the header rows. An
            // unbound holder reports a negative position, and getOrNull then returns null, which
            // skips the write-back.
            val position = holder.adapterPosition - headerLayoutCount
            data.getOrNull(position)?.let {
                it.goupInfoBean?.let {
                    if (isStart) {
                        // Writes the remaining whole seconds back, so a rebind after scrolling
                        // resumes from here instead of the original value. For example, 3,659,500
                        // ms stores 3659.
                        it.end_expire = (millisUntilFinished / 1000).toInt()
                    } else {
                        it.start_expire = (millisUntilFinished / 1000).toInt()
                    }
                }
            }

            // The result is used by index as days, hours, minutes, seconds and sub-second digits.
            // With any other length the view update is skipped, though the model was already
            // updated above.
            val resultArr = TimeUtils.formatTimeArray(millisUntilFinished)
            if (resultArr.size != 5) return
            if (isStart) {
                // A zero day count shows only the title. Otherwise the running-sale title colours
                // just the day number with the theme colour between grey text.
                if (resultArr[0] == "0") {
                    holder.setText(R.id.tv_time_title, "距离拼团结束还剩")
                } else {
                    TextHelper.getBuilder("距离拼团结束还剩")
                        .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                        .append(resultArr[0])
                        .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                        .append("天")
                        .setForegroundColor(App.getSafeColor(R.color.textColorGrey2))
                        .into(holder.getView<TextView>(R.id.tv_time_title))
                }
            } else {
                if (resultArr[0] == "0") {
                    // The not-started title appends the day count as plain text, with no colour
                    // spans.
                    holder.setText(R.id.tv_time_title, "距离拼团开始还剩")
                } else {
                    holder.getView<TextView>(R.id.tv_time_title).text =
                        String.format("距离拼团开始还剩%s天", resultArr[0])
                }
            }
            // The four digit boxes are refreshed on every tick, 100 ms apart, regardless of the
            // day count.
            holder.setText(R.id.hour, resultArr[1])
            holder.setText(R.id.minute, resultArr[2])
            holder.setText(R.id.second, resultArr[3])
            holder.setText(R.id.millsecond, resultArr[4])
        }
    }
}
