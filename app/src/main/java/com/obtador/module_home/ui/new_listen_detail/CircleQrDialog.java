/*
 * Centered popup that shows one community circle's remark and QR code image and closes from its
 * close button. The views are bound once in initPopupContent, after the layout from
 * getImplLayoutId is inflated, from the circle bean given at construction.
 */
package com.obtador.module_home.ui.new_listen_detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.module_home.R;
import com.obtador.module_home.data.response.ListenDetailCircleBean;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

public class CircleQrDialog extends CenterPopupView {
    private final ListenDetailCircleBean.CircleBean circle;

    public CircleQrDialog(Context context, ListenDetailCircleBean.CircleBean circle) {
        super(context);
        this.circle = circle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_circle_qr;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView title = findViewById(R.id.tv_content);
        ImageView imgQr = findViewById(R.id.iv_qrcode);
        ImageView close = findViewById(R.id.btn_close);

        // An empty or null remark leaves whatever text the layout already holds in tv_content.
        if (!TextUtils.isEmpty(circle.getRemark())) {
            title.setText(circle.getRemark());
        }
        // Glide is bound to the application context, so this load follows the app's lifecycle and
        // not this popup's.
        Glide.with(App.getApp())
                .load(CommonUtils.getImageUrl(circle.getQrcode_img()))
                .into(imgQr);
        close.setOnClickListener(v -> {
            dismiss();
        });
    }
}
