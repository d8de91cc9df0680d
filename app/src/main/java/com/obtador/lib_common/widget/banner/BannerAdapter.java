/*
 * Supplies the banner view with one page layout and wraps each inflated page in a BannerHolder,
 * which binds the data.
 */
package com.obtador.lib_common.widget.banner;

import android.view.View;

import com.obtador.lib_common.R;
import com.obtador.lib_common.data.response.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Banner pages of BannerBeans, each an image (layout widget_banner_item).
 */
public class BannerAdapter extends BaseBannerAdapter<BannerBean, BannerHolder> {

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every page inflates the same layout.
        return R.layout.widget_banner_item;
    }

    @Override
    public BannerHolder createViewHolder(View itemView, int viewType) {
        return new BannerHolder(itemView);
    }
}
