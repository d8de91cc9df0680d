/*
 * Binds MenuItem entries to menu rows. Every row gets its icon, its title and a visible arrow, and
 * the content text depends on the MenuItem subtype. The row layout defaults to item_menu_default
 * and can be replaced through the constructor.
 */
package com.obtador.module_mine.ui.mine

import androidx.annotation.LayoutRes
import com.obtador.lib_common.App
import com.obtador.lib_common.data.model.MenuItem
import com.obtador.module_mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MainMineAdapter(
    @LayoutRes layoutResId: Int = R.layout.item_menu_default,
    data: List<MenuItem>
) : BaseQuickAdapter<MenuItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: MenuItem) {
        helper.setImageResource(R.id.icon, item.icon)
        helper.setText(R.id.title, item.title)
        helper.setVisible(R.id.iv_arrow, true)
        // Rows without content still clear tv_content and reset it to grey, so a recycled view
        // never keeps text or colour from a content row. Only ContentColorArrow uses its own
        // colour.
        when (item) {
            is MenuItem.ContentArrow -> {
                helper.setText(R.id.tv_content, item.content).setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorGrey))
            }
            is MenuItem.ContentColorArrow -> {
                helper.setText(R.id.tv_content, item.content).setTextColor(R.id.tv_content, App.getSafeColor(item.contentColor))
            }
            else -> {
                helper.setText(R.id.tv_content, "").setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorGrey))
            }
        }
    }

}
