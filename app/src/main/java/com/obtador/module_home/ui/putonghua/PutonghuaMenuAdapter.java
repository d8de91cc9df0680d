/*
 * Binds each ColumnBean to an item_puto_menu row: it sets the title, loads the cover image with
 * Glide, then gives the row one of four colour themes. A theme is a background shape, a tv1 text
 * colour and an arrow drawable, picked by keywords in the title. Titles that match no keyword get
 * the same theme as the first branch.
 */
package com.obtador.module_home.ui.putonghua;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.ColumnBean;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_home.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PutonghuaMenuAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {

    public PutonghuaMenuAdapter(List<ColumnBean> data) {
        super(R.layout.item_puto_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnBean item) {
        String title = item.getName();
        ConstraintLayout cl_root = helper.getView(R.id.cl_root);
        TextView tv1 = helper.getView(R.id.tv1);
        ImageView iv1 = helper.getView(R.id.iv1);
        helper.setText(R.id.tv_title, title);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // Glide is handed the application context, so this image request is tied to the
        // application's lifecycle rather than to the hosting screen.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getImg_url()))
                .into(iv_cover);

        // Every branch sets all three properties, so a recycled row never keeps the theme of the
        // item it showed before. Checks run in order and the first match wins: a title containing
        // both "单音" and "多音" gets the first theme.
        if (title.contains("单音")) {
            cl_root.setBackgroundResource(R.drawable.shape_puto_colorfff2e0);
            tv1.setTextColor(App.getSafeColor(R.color.textColorPutongT1));
            iv1.setBackgroundResource(R.drawable.shape_arrow1);
        } else if (title.contains("多音")||title.contains("双音")) {
            cl_root.setBackgroundResource(R.drawable.shape_puto_colore4f3ff);
            tv1.setTextColor(App.getSafeColor(R.color.textColorPutongT2));
            iv1.setBackgroundResource(R.drawable.shape_arrow2);
        } else if (title.contains("短文")||title.contains("朗读")||title.contains("阅读")) {
            cl_root.setBackgroundResource(R.drawable.shape_puto_colorffeae1);
            tv1.setTextColor(App.getSafeColor(R.color.textColorPutongT3));
            iv1.setBackgroundResource(R.drawable.shape_arrow3);
        } else if (title.contains("选题")||title.contains("说话")) {
            cl_root.setBackgroundResource(R.drawable.shape_puto_colore8fbf5);
            tv1.setTextColor(App.getSafeColor(R.color.textColorPutongT4));
            iv1.setBackgroundResource(R.drawable.shape_arrow4);
        } else {
            cl_root.setBackgroundResource(R.drawable.shape_puto_colorfff2e0);
            tv1.setTextColor(App.getSafeColor(R.color.textColorPutongT1));
            iv1.setBackgroundResource(R.drawable.shape_arrow1);
        }
    }

}
