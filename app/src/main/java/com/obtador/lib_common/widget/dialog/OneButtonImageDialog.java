/*
 * Centered popup with an icon, a title, a body, one action button and an optional close button.
 * Chained setters store the configuration, and initPopupContent applies it once when the content
 * is built. The action button dismisses by default but delegates to a listener when one is set,
 * which leaves dismissal to that listener; the close button, when shown, just dismisses.
 */
package com.obtador.lib_common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.lib_common.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

public class OneButtonImageDialog extends CenterPopupView {
    private String title;
    private String body;
    private String buttonText;
    /**
     * icon is a drawable resource id where 0 means not set; netIcon, a URL, takes precedence over
     * it.
     */
    private int icon;
    private String netIcon;
    private DialogClickListener btnClickListener;
    /**
     * This is false by default, so the close button stays hidden unless
     * setCloseButtonVisibility(true) is called.
     */
    private boolean isShowCloseButton;
    private int bodyVisiable;

    public OneButtonImageDialog(Context context) {
        super(context);
    }

    public OneButtonImageDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public OneButtonImageDialog setNetIcon(String netIcon) {
        this.netIcon = netIcon;
        return this;
    }

    public OneButtonImageDialog setTitle(String s) {
        this.title = TextUtils.isEmpty(s) ? "" : s;
        return this;
    }

    public OneButtonImageDialog setBody(String body) {
        this.body = body;
        return this;
    }

    public OneButtonImageDialog setBodyVisibility(int visiable) {
        this.bodyVisiable = visiable;
        return this;
    }

    public OneButtonImageDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public OneButtonImageDialog setButtonClickListener(DialogClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
        return this;
    }

    public OneButtonImageDialog setCloseButtonVisibility(boolean isShowCloseButton){
        this.isShowCloseButton = isShowCloseButton;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_one_button_image;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView iconIv = findViewById(R.id.iv_icon);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView btn = findViewById(R.id.btn);
        ImageView btnClose = findViewById(R.id.btn_close);
        // A non-empty URL is loaded with Glide and icon is ignored; otherwise an icon of 0 selects
        // the default success drawable.
        if (!TextUtils.isEmpty(netIcon)){
            Glide.with(this).load(netIcon).into(iconIv);
        }else {
            iconIv.setImageResource(icon==0?R.drawable.icon_popup_success:icon);
        }
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        tvContent.setText(body);
        // Body visibility comes only from bodyVisiable, whose default of 0 equals View.VISIBLE,
        // and this holds even when body is empty.
        tvContent.setVisibility(bodyVisiable);

        btn.setText(TextUtils.isEmpty(buttonText) ? "确定" : buttonText);
        btn.setOnClickListener(v -> {
            if (btnClickListener == null) {
                dismiss();
            } else {
                btnClickListener.btnClick(this, v);
            }
        });

        // Visibility is set in both branches, so the layout's own default for the close button has
        // no effect.
        if (isShowCloseButton){
            btnClose.setVisibility(VISIBLE);
            btnClose.setOnClickListener(v-> dismiss());
        }else {
            btnClose.setVisibility(GONE);
        }
    }
}
