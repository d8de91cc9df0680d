/*
 * Bottom popup that lets the user pick one related course, shows the picked course's cover, prices
 * and description, and acts on the choice. initPopupContent binds the views, fills the adapter
 * with the same bean objects, marks a starting selection and renders it. Taps then move isSelected
 * by course_id and rebind all rows. The bottom button reads the adapter's selectedItem and either
 * opens an owned course, activates a free one or goes to order confirmation. The context must be a
 * CourseDetailActivity.
 */
package com.obtador.module_course.ui.course_details

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtador.lib_common.App
import com.obtador.lib_common.data.model.CourseInfoBean
import com.obtador.lib_common.data.response.RelationInfoBean
import com.obtador.lib_common.toast.T
import com.obtador.lib_common.utils.CommonUtils
import com.obtador.lib_common.utils.ListUtil
import com.obtador.lib_common.utils.MapBuilder
import com.obtador.lib_common.utils.TimeUtils
import com.obtador.module_course.R
import com.bumptech.glide.Glide
import com.lorbenor.module_common.RouterApi
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.support.Action
import com.taltaro.lib_sensors.SensorsSdk

/**
 * 规格选择
 */
class SpecificationDialog(context: Context, private val courseId: Int, private val relationInfoBeans: List<RelationInfoBean>) :
    BottomPopupView(context) {
    /**
     * Cast on first use, so a popup built with any other Context throws ClassCastException only
     * when activity is first touched.
     */
    private val activity by lazy { context as CourseDetailActivity }
    private lateinit var tvPrice: TextView
    private lateinit var tvInitPrice: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvBottom: TextView
    private lateinit var ivCover: ImageView
    private val myAdapter by lazy { SpecificationAdapter() }
    override fun getImplLayoutId() = R.layout.dialog_specification

    override fun initPopupContent() {
        super.initPopupContent()
        val list = findViewById<RecyclerView>(R.id.list)
        ivCover = findViewById(R.id.iv_cover)
        tvPrice = findViewById(R.id.tv_price)
        tvInitPrice = findViewById(R.id.tv_price_init)
        tvDesc = findViewById(R.id.tv_description)
        tvBottom = findViewById(R.id.tv_bottom)
        list.layoutManager = FlexboxLayoutManager(context)
        list.adapter = myAdapter
        myAdapter.addData(relationInfoBeans)
        // Passes a match test on is_main == 1, a lambda that selects and renders the matched bean,
        // and one that clears isSelected.
        ListUtil.find(
            relationInfoBeans,
            { it.is_main == 1 },
            { courseInfoBean ->
                courseInfoBean.isSelected = true
                renderCourse(courseInfoBean)
            },
            { it.isSelected = false }
        )
        // Fallback when no bean is selected after the pass above, such as when none has is_main ==
        // 1: the bean at index 0 becomes the selection.
        if (ListUtil.forEachMatch(relationInfoBeans) { !it.isSelected }) {
            ListUtil.checkInList(relationInfoBeans, 0) {
                it.isSelected = true
                renderCourse(it)
            }
        }
        // Selection goes by course_id, not position: every row with the tapped course_id becomes
        // selected and each match is rendered, so the last match fills the header.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            if (ListUtil.isIndexIn(myAdapter.data, position)) {
                val course_id = myAdapter.data[position].course_id
                ListUtil.forEach(myAdapter.data) {
                    it.isSelected = it.course_id == course_id
                    if (it.course_id == course_id) {
                        renderCourse(it)
                    }
                }
                // Rebinding every row restyles it and lets convert refresh selectedItem, which the
                // bottom button reads.
                myAdapter.notifyDataSetChanged()
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        tvBottom.setOnClickListener {
            val selectedItem = myAdapter.selectedItem
            if (selectedItem == null) {
                T.show("至少选择一门课程进行购买")
                return@setOnClickListener
            }

            // Owned and not consumable: for this page's own course, close and switch the activity
            // to its video tab; otherwise open that course's detail page and close inside the
            // router action.
            if (selectedItem.is_purchased != 0 && !CommonUtils.isConsumables(selectedItem.product_types)) {
                if (selectedItem.course_id == courseId) {
                    dismiss()
                    activity.changeVideoTab()
                } else {
                    Router.withApi(RouterApi::class.java)
                        .skipCourseDetailActivity(context, selectedItem.course_id, 1, Action { dismiss() })
                }
            } else {
                // Free course: activated through the activity, then the popup closes after 1000
                // ms.
                if (selectedItem.is_free == 1) {
                    activity.activeFreeCourse(selectedItem.product_id, selectedItem.course_id)
                    delayDismiss(1000)
                } else {
                    // Paid course: its fields are packed into a CourseInfoBean and sent to order
                    // confirmation.
                    val courseInfoBean = CourseInfoBean(
                        selectedItem.subject_name, selectedItem.product_id, selectedItem.cover_url,
                        selectedItem.course_id, selectedItem.title, selectedItem.initial_price, selectedItem.price, 1
                    )
                    Router.withApi(RouterApi::class.java)
                        .skipOrderConfirmActivity(context, null, courseInfoBean, null, false, Action { dismiss() })
                }
                // Runs for both the free and the paid path, with activity id 0 and an empty
                // activity type.
                trackSignUp(selectedItem.product_id, selectedItem.price, selectedItem.is_free, 0, "")
            }
        }
    }

    /**
     * Relies on the views bound in initPopupContent, so it must not run before that method.
     */
    fun renderCourse(bean: RelationInfoBean) {
        Glide.with(App.getApp())
            .load(CommonUtils.getImageUrl(bean.cover_url))
            .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
            .error(App.getSafeDrawable(R.drawable.pic_error_default))
            .into(ivCover)
        val is_free = bean.is_free

        // An is_free of 1 shows a free label instead of the price, while the struck-through
        // original price still shows.
        tvPrice.text = if (is_free == 1) "免费" else CommonUtils.getPriceText(bean.price)
        tvInitPrice.text = "￥" + CommonUtils.getPriceText(bean.initial_price)
        // Adds strike-through while keeping the existing paint flags.
        tvInitPrice.paint.flags = tvInitPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // A null or empty description hides the view so it takes no space.
        if (bean.desc == null || bean.desc!!.isEmpty()) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = bean.desc!!
        }
        if (bean.is_purchased == 0 || CommonUtils.isConsumables(bean.product_types)) {
            tvBottom.text = "确定"
        } else {
            tvBottom.text = "已购买，去听课"
        }
    }

    /**
     * Sends an "apply" event with the current timestamp plus the given product, price, free flag
     * and activity fields.
     */
    fun trackSignUp(
        productId: String,
        price: Int,
        isFree: Int,
        activityId: Int,
        activityType: String
    ) {
        SensorsSdk.track(
            "apply", MapBuilder<String, Any>()
                .put("apply_time", TimeUtils.getTimestamp())
                .put("product_id", productId)
                .put("product_price", price)
                .put("is_free", isFree)
                .put("activity_id", activityId)
                .put("activity_type", activityType)
                .get()
        )
    }
}
