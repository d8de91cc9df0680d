package com.obtador.module_home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_home.R;

/**
 * The column menu under a subject page's banner: one icon with its name per column. Clicks go
 * through the adapter's item click listener.
 */
public class HomeMenuAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {

    public HomeMenuAdapter() {
        super(R.layout.item_home_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBean item) {
        helper.setText(R.id.tv_name, item.getName());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getImg_url()))
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
