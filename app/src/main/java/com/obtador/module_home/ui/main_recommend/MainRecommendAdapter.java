/*
 * Section adapter for the recommendation list. Header items carry a FirstBean and convertHead
 * binds them with item_main_recommend_head; other items carry a ListBean in t and convert binds
 * them with item_main_recommend. It starts with no data, and the fragment supplies the flattened
 * section list through setNewData.
 */
package com.obtador.module_home.ui.main_recommend;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DataUtil;
import com.obtador.module_home.R;
import com.obtador.module_home.data.model.MainRecommendModel;
import com.obtador.module_home.data.response.FirstBean;
import com.obtador.module_home.data.response.ListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MainRecommendAdapter extends BaseSectionQuickAdapter<MainRecommendModel, BaseViewHolder> {

    public MainRecommendAdapter() {
        super(R.layout.item_main_recommend, R.layout.item_main_recommend_head, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MainRecommendModel item) {
        FirstBean firstBean = item.getFirstBean();
        helper.setText(R.id.tv_title, firstBean.getTitle());
        helper.setText(R.id.tv_desc, firstBean.getDesc());
        // The cover loads into a CustomTarget rather than an ImageView so it can become the
        // background of the whole header row.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(firstBean.getCover_img())).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                helper.getView(R.id.ll_root).setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRecommendModel item) {
        ListBean bean = item.t;
        // A row with no ListBean is left unbound.
        if (bean == null) return;
        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setText(R.id.tv_desc, DataUtil.castString(bean.getDes()));
        // is_free of 1 marks a free item; it picks the wording of the count texts and shows a
        // fixed label in place of the price.
        boolean isFree = bean.is_free() == 1;
        // virtual of 1 shows the configured limit and start counts (vir_end_num, vir_start_num).
        // Otherwise the limit text is hidden and the single count comes from new_statistics.
        if (bean.getVirtual() == 1) {
            helper.getView(R.id.tv_limit_buy_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_limit_buy_num,
                    String.format(isFree ? "限量%s人" : "限售%s人", CommonUtils.getOverTenThousandText(bean.getVir_end_num())));

            helper.setText(R.id.tv_buy_num,
                    String.format(isFree ? "已领%s人" : "已售%s人", CommonUtils.getOverTenThousandText(bean.getVir_start_num())));
        } else {
            helper.getView(R.id.tv_limit_buy_num).setVisibility(View.GONE);
            helper.setText(R.id.tv_buy_num,
                    String.format("%s人购买", CommonUtils.getOverTenThousandText(bean.getNew_statistics())));
        }
        helper.setText(R.id.tv_price, isFree ? "免费" : CommonUtils.getPriceText(bean.getPrice()));

        // The same default drawable serves as placeholder and error image, so the slot shows it
        // while loading and after a failed load.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(bean.getCover_img()))
                .placeholder(App.getSafeDrawable(R.drawable.pic_error_default2))
                .error(App.getSafeDrawable(R.drawable.pic_error_default2))
                .into((ImageView) helper.getView(R.id.iv_cover));
    }
}
