/*
 * Binds one BannerBean to a page by passing its img_url through CommonUtils.getImageUrl and
 * loading the result with Glide into the page's image view.
 */
package com.obtador.lib_common.widget.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.obtador.lib_common.data.response.BannerBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * One banner page: the banner's image, cropped to fill the page.
 */
public class BannerHolder extends BaseViewHolder<BannerBean> {

    public BannerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(BannerBean data, int position, int pageSize) {
        ImageView image = findView(R.id.iv_banner);
        // Glide is given the application, so the load is not tied to an activity's or fragment's
        // lifecycle.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(data.getImg_url()))
                .centerCrop()
                .into(image);
    }
}
