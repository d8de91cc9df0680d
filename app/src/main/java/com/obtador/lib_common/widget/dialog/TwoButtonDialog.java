/*
 * Centered confirm-style popup with an optional title and body plus cancel and confirm buttons.
 * Chained setters store texts, colors and listeners, and initPopupContent applies them once when
 * the content is built. That step hides empty text views and fills default button labels. Each
 * button calls its own listener if one is set and otherwise dismisses the popup, so a listener
 * that wants the popup closed must call dismiss on the dialog it receives.
 */
package com.obtador.lib_common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obtador.lib_common.App;
import com.obtador.lib_common.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TwoButtonDialog extends CenterPopupView {
    private String title;
    private String body;
    private String cancelText;
    private String confirmText;
    private DialogClickListener cancelListener;
    private DialogClickListener confirmListener;
    /**
     * The color fields start at 0, which initPopupContent treats as unset and leaves the layout's
     * text color; nonzero values go through App.getSafeColor before they are applied.
     */
    private int cancelColor;
    private int confirmColor;

    public TwoButtonDialog(Context context) {
        super(context);
    }

    public TwoButtonDialog setTitle(String s) {
        // Null is normalized to an empty string here, and initPopupContent hides the title for
        // both null and empty values.
        this.title = TextUtils.isEmpty(s) ? "" : s;
        return this;
    }

    public TwoButtonDialog setBody(String body) {
        this.body = body;
        return this;
    }

    public TwoButtonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TwoButtonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TwoButtonDialog setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TwoButtonDialog setConfirmColor(int color) {
        this.confirmColor = color;
        return this;
    }

    public TwoButtonDialog setCancelListener(DialogClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TwoButtonDialog setConfirmListener(DialogClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_two_button;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvBody = findViewById(R.id.tv_body);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        // Visibility is set explicitly in both branches, so an empty title or body collapses its
        // view rather than leaving blank space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(body)) {
            tvBody.setVisibility(GONE);
        } else {
            tvBody.setVisibility(VISIBLE);
            tvBody.setText(body);
        }

        // Null or empty labels fall back to the default cancel and confirm texts.
        btnCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        if (cancelColor != 0){
            btnCancel.setTextColor(App.getSafeColor(cancelColor));
        }

        btnConfirm.setText(TextUtils.isEmpty(confirmText) ? "确认" : confirmText);
        if (confirmColor != 0){
            btnConfirm.setTextColor(App.getSafeColor(confirmColor));
        }

        // Setting a listener replaces the automatic dismiss for this button only; the confirm
        // button keeps its own behavior.
        btnCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.btnClick(this, v);
            } else {
                dismiss();
            }
        });

        // With no confirm listener, confirming only closes the popup and nothing else is notified.
        btnConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.btnClick(this, v);
            } else {
                dismiss();
            }
        });
    }
}
