/*
 * Centered popup showing an optional title and an image loaded from a URL, closed only through its
 * close button. Setters store values in fields, and initPopupContent reads them once when the
 * popup content is built, so values set afterwards are not shown.
 */
package com.obtador.lib_common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

public class NoButtonImageDialog extends CenterPopupView {
    private String title;
    private String qrcodeUrl;

    public NoButtonImageDialog(Context context) {
        super(context);
    }

    public NoButtonImageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoButtonImageDialog setQrCode(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_no_button_image;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.title);
        ImageView imgQrcode = findViewById(R.id.iv_qrcode);
        ImageView close = findViewById(R.id.btn_close);
        // An empty or null title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setText(title);
        }

        // With no URL the image view keeps whatever the layout gives it; a failed load shows the
        // error drawable instead.
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            Glide.with(this).load(qrcodeUrl).error(R.drawable.pic_error_default).into(imgQrcode);
        }

        close.setOnClickListener(v -> dismiss());
    }
}
