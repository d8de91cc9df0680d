/*
 * Centered consent popup that shows the user agreement and privacy notice and leaves the decision
 * to the caller. Cancel and confirm taps are both forwarded, together with the popup, to a single
 * ClickButton listener, and neither button closes the popup on its own. The notice text links to
 * the agreement and privacy pages in a web view. dismiss() notifies an optional listener before
 * closing, and the setters return the dialog for chaining.
 */
package com.lorbenor.module_common.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.TextHelper;
import com.lorbenor.module_common.R;
import com.lorbenor.module_common.RouterApi;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.xiaojinzi.component.impl.Router;

public class SecrecyDialog extends CenterPopupView {

    public SecrecyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_secrecy;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv = findViewById(R.id.tv_protocol);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm);

        // With no listener set, both buttons do nothing, so the popup stays open until it is
        // dismissed in some other way.
        btnCancel.setOnClickListener(v -> {
            if (clickButton != null){
                clickButton.clickCancel(this);
            }
        });

        btnConfirm.setOnClickListener(v -> {
            if (clickButton != null){
                clickButton.clickConfirm(this);
            }
        });
        setProtocol(tv);
    }

    private void setProtocol(TextView tv) {
        // LinkMovementMethod is required for the ClickableSpans to receive taps; without it the
        // links would only be drawn.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Each colour and click span follows the segment it styles: the notice text in primary
        // colour, the two links in theme colour, and the closing numbered points in primary
        // colour.
        TextHelper.getBuilder("欢迎使用《示例教育》，请您仔细阅读并同意")
                .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                .append("《用户协议》")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Router.withApi(RouterApi.class).skipWebViewActivity(getContext(), "http://api.company.example/public/wxpub/page/pact.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Removes the default link underline so the links are marked only by
                        // colour.
                        ds.setUnderlineText(false);
                    }
                }).append("和")
                .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                .append("《用户隐私》")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Router.withApi(RouterApi.class).skipWebViewActivity(getContext(), "http://api.company.example/public/wxpub/page/secrecy.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }).append("特向您说明如下：\n1.我们会采取高标准且合理可行的措施来保护您的信息安全；\n2.为了向您提供更好的服务，我们会收集、使用必要的信息，您有权拒绝或撤回授权；\n3.未经您的同意，我们不会向第三方共享或获取您的个人信息。")
                .setForegroundColor(App.getSafeColor(R.color.textColorPrimary2))
                .into(tv);
    }

    @Override
    public void dismiss() {
        // The listener is notified before the popup starts closing.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    private ClickButton clickButton;

    /**
     * Returns this so it can be chained with setDismissListener.
     */
    public SecrecyDialog setClickButtonListener(ClickButton clickButton) {
        this.clickButton = clickButton;
        return this;
    }

    /**
     * Both methods receive the popup so the caller decides whether and when to dismiss it.
     */
    public interface ClickButton {
        void clickCancel(BasePopupView dialog);

        void clickConfirm(BasePopupView dialog);
    }

    private DismissListener dismissListener;

    public SecrecyDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }

}
