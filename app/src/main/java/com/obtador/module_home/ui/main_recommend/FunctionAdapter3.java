/*
 * Binds function entries the same way as FunctionAdapter1, but forces each cell to a third of the
 * screen width minus margins. The fragment uses it for three or six entries in a three-column
 * grid, and for seven or more in a horizontal two-row scroller.
 */
package com.obtador.module_home.ui.main_recommend;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.FunctionBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionAdapter3 extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    private final int peerWidth;

    public FunctionAdapter3(@Nullable List<FunctionBean> data) {
        super(R.layout.item_function3, data);
        // Screen width minus 15dp on each side, split in three; e.g. a 1080px screen at 3x density
        // gives (1080 - 45 * 2) / 3 = 330px.
        peerWidth = (ScreenUtils.getScreenW() - ScreenUtils.dip2px(15) * 2) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionBean item) {
        RelativeLayout view = helper.getView(R.id.rl_root);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Mutates the root's existing layout params in place, so every cell gets the same computed
        // width whatever width the XML gives.
        params.width = peerWidth;
        helper.setText(R.id.tv_title, item.getFront_name());
        helper.setText(R.id.tv_desc, item.getFront_dec());
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCover_img()))
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
