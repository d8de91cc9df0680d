/*
 * Binds each function entry to an item_function1 row with its name, description and cover image.
 * The fragment uses it for one, two or four entries, and its layout manager decides between one
 * and two columns.
 */
package com.obtador.module_home.ui.main_recommend;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.FunctionBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionAdapter1 extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {
    public FunctionAdapter1(@Nullable List<FunctionBean> data) {
        super(R.layout.item_function1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        helper.setText(R.id.tv_title, item.getFront_name());
        helper.setText(R.id.tv_desc, item.getFront_dec());
        // Glide is bound to the application context, so loads are not tied to the hosting screen's
        // lifecycle.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCover_img()))
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
