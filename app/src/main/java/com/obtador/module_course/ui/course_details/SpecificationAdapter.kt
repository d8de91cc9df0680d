/*
 * Binds each RelationInfoBean to one row, coloring its text and background by isSelected and
 * remembering a selected item it binds, so the dialog can read the current choice after a rebind.
 */
package com.obtador.module_course.ui.course_details

import android.widget.LinearLayout
import com.obtador.lib_common.App
import com.obtador.lib_common.data.response.RelationInfoBean
import com.obtador.module_course.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpecificationAdapter(layoutResId: Int = R.layout.item_dialog_specification) :
    BaseQuickAdapter<RelationInfoBean, BaseViewHolder>(layoutResId) {
    /**
     * Assigned only while binding a selected row and never cleared here, so it keeps the most
     * recently bound selected item.
     */
    internal var selectedItem: RelationInfoBean? = null

    override fun convert(helper: BaseViewHolder, item: RelationInfoBean) {
        if (item.isSelected) {
            selectedItem = item
            helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorTheme))
            helper.getView<LinearLayout>(R.id.ll_content).background = App.getSafeDrawable(R.drawable.shape_theme_corner4)
        } else {
            helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorPrimary2))
            helper.getView<LinearLayout>(R.id.ll_content).background = App.getSafeDrawable(R.drawable.shape_grey_corner4)
        }
        helper.setText(R.id.tv_content, item.title)
    }
}
