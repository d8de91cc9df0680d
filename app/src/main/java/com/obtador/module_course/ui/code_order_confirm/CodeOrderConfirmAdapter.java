/*
 * Binds one course item per row. Each row shows the title, the cover image, the current price, the
 * original price struck through, and a subject tag that is hidden when the cleaned subject text is
 * empty.
 */
package com.obtador.module_course.ui.code_order_confirm;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.module_course.R;
import com.obtador.module_course.data.response.CodeCourseInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CodeOrderConfirmAdapter extends BaseQuickAdapter<CodeCourseInfoBean, BaseViewHolder> {
    public CodeOrderConfirmAdapter() {
        super(R.layout.item_code_order_confirm);
    }

    @Override
    protected void convert(BaseViewHolder holder, CodeCourseInfoBean item) {
        holder.setText(R.id.tv_title, item.getCourse_name());
        // The same default drawable serves as both placeholder and error image, so a missing or
        // failing cover URL still fills the slot.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(item.getCover_url()))
                .placeholder(App.getSafeDrawable(R.drawable.pic_error_default))
                .error(App.getSafeDrawable(R.drawable.pic_error_default))
                .into((ImageView) holder.getView(R.id.iv_cover));
        // Both prices go through castInt and then getPriceText, which keeps them in the same
        // format as the summed total on the order screen.
        holder.setText(R.id.tv_price, String.format("￥%s", CommonUtils.getPriceText(DataUtil.castInt(item.getPrice()))));
        holder.setText(R.id.tv_init_price, String.format("￥%s", CommonUtils.getPriceText(DataUtil.castInt(item.getInitial_price()))));
        TextView tvInitPrice = holder.getView(R.id.tv_init_price);
        // Strike-through is added to the paint flags. It is set on every bind, so
        // recycled rows stay consistent.
        tvInitPrice.getPaint().setFlags(tvInitPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tag = holder.getView(R.id.tv_tag);
        // The subject name is trimmed and passed through handleTagString. Visibility is set in
        // both branches because rows are recycled and could otherwise keep an earlier row's state.
        String labelStr = CommonUtils.handleTagString(item.getSubject_name().trim());
        if (TextUtils.isEmpty(labelStr)) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(labelStr);
        }
    }
}
