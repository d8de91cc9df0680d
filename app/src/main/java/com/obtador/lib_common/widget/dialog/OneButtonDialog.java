/*
 * Centered popup with a title, an optional body and one button, configured through chained setters
 * before it is shown. initPopupContent copies the stored fields into the layout views once and
 * fills in defaults for missing text. The button dismisses the popup by default, but when a
 * listener is set it hands the click to that listener instead, which must then dismiss the popup
 * itself.
 */
package com.obtador.lib_common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obtador.lib_common.R;
import com.lxj.xpopup.core.CenterPopupView;

public class OneButtonDialog extends CenterPopupView {
    private String title;
    private String body;
    private String buttonText;
    private DialogClickListener btnClickListener;
    /**
     * The visibility fields hold View constants; left at 0 they equal View.VISIBLE, so both views
     * show unless a setter changes them.
     */
    private int titleVisiable;
    private int bodyVisiable;

    public OneButtonDialog(Context context) {
        super(context);
    }

    public OneButtonDialog setTitle(String s) {
        this.title = TextUtils.isEmpty(s) ? "" : s;
        return this;
    }

    public OneButtonDialog setTitleVisibility(int visiable) {
        this.titleVisiable = visiable;
        return this;
    }

    public OneButtonDialog setBody(String body) {
        this.body = body;
        return this;
    }

    public OneButtonDialog setBodyVisibility(int visiable) {
        this.bodyVisiable = visiable;
        return this;
    }

    public OneButtonDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public OneButtonDialog setButtonClickListener(DialogClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView btn = findViewById(R.id.btn);
        tvTitle.setText(TextUtils.isEmpty(title)?"":title);
        tvTitle.setVisibility(titleVisiable);
        // An empty body hides the content view and overrides any visibility passed to
        // setBodyVisibility.
        if (TextUtils.isEmpty(body)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(bodyVisiable);
            tvContent.setText(body);
        }

        // A null or empty label falls back to the default Chinese confirm text.
        btn.setText(TextUtils.isEmpty(buttonText) ? "确定" : buttonText);
        btn.setOnClickListener(v -> {
            if (btnClickListener == null) {
                dismiss();
            } else {
                btnClickListener.btnClick(this,v);
            }
        });
    }
}
