/*
 * Binds a sectioned list of exam targets. Header rows show the section title. Option rows show the
 * option's text, and their text colour and background depend on its isSelected flag.
 */
package com.obtador.module_home.adapter;

import com.obtador.lib_common.App;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.SelectTargetItem;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The exam targets by section: a full-width title per section, then its options as chips; a
 * selected option is drawn in the theme colour.
 */
public class SelectTargetAdapter extends BaseSectionQuickAdapter<SelectTargetItem, BaseViewHolder> {

    public SelectTargetAdapter() {
        // Option rows use the first layout and headers the second; the null data list means items
        // are supplied later.
        super(R.layout.item_select_target_option, R.layout.item_select_target_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SelectTargetItem item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTargetItem item) {
        // item.t is the option wrapped by a non-header row; header rows go to convertHead instead.
        helper.setText(R.id.tv_content, item.t.content);
        // Both branches set the colour and the background, because a recycled holder keeps
        // whatever the previous item left on it.
        if (item.t.isSelected) {
            helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorWhite));
            helper.getView(R.id.tv_content).setBackgroundResource(R.drawable.shape_target_selected);
        } else {
            helper.setTextColor(R.id.tv_content, App.getSafeColor(R.color.textColorPrimary2));
            helper.getView(R.id.tv_content).setBackgroundResource(R.drawable.shape_target_normal);
        }
    }
}
