/*
 * Binds each recommended course into an item_listen_detail_recommend row, showing the course name
 * as the title and loading the cover image with Glide.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.widget.ImageView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.ListenDetailRecommendBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendAdapter extends BaseQuickAdapter<ListenDetailRecommendBean.RecommendBean, BaseViewHolder> {
    public RecommendAdapter() {
        super(R.layout.item_listen_detail_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenDetailRecommendBean.RecommendBean item) {
        helper.setText(R.id.tv_title, item.getCourse_name());
        // Glide is tied to the application object rather than to the row, and shows
        // pic_error_default when the cover URL fails to load.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCover_img()))
                .error(R.drawable.pic_error_default)
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
