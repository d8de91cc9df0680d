/*
 * Centered login popup with three actions. Tapping the WeChat row passes the popup to a
 * caller-supplied callback. The other-login text routes to the phone-login screen and then closes
 * the popup, and the close icon dismisses it directly. A protocol line built from styled,
 * clickable segments opens the user agreement and the privacy page in a web view. Setters return
 * the dialog so callers can chain them before showing it, and dismiss() notifies an optional
 * listener before closing.
 */
package com.lorbenor.module_common.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.widget.ProgressDialog;
import com.lorbenor.module_common.R;
import com.lorbenor.module_common.RouterApi;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.xiaojinzi.component.impl.Router;

public class LoginDialog extends CenterPopupView {

    public LoginDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv = findViewById(R.id.tv_protocol);
        ImageView iv = findViewById(R.id.iv_close);
        LinearLayout llWeiXin = findViewById(R.id.ll_weixin);
        TextView tvOther = findViewById(R.id.tv_other);

        // The popup is closed as the route's after-action rather than right away, so it stays
        // visible while the navigation is forwarded.
        tvOther.setOnClickListener(v -> {
             Router.with(getContext())
                     .hostAndPath("login/login/with/phone/activity")
                     .afterAction(this::dismiss)
                     .forward();
        });
        llWeiXin.setOnClickListener(v -> {
            // With no callback set, tapping the WeChat row does nothing; the callback receives the
            // popup so it can decide when to dismiss it.
            if (clickWeixin != null){
                clickWeixin.click(this);
            }
        });
        iv.setOnClickListener(v -> dismiss());

        setProtocol(tv);

    }

    private void setProtocol(TextView tv) {
        // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the links
        // would be drawn but could not be clicked.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Each colour and click span is chained right after the segment it styles, so the text
        // alternates grey, theme-coloured link, grey, theme-coloured link, then grey.
        TextHelper.getBuilder("登录即代表您已经同意")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .append("《用户协议》")
                .setForegroundColor(App.getSafeColor(R.color.textColorTheme))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Router.withApi(RouterApi.class).skipWebViewActivity(getContext(), "http://api.company.example/public/wxpub/page/pact.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Turns off the default link underline, so the links are marked only by
                        // the theme colour.
                        ds.setUnderlineText(false);
                    }
                }).append("和")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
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
                }).append("；\n")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .append("使用微信账号登录时将获取您的头像昵称等公开关系")
                .setForegroundColor(App.getSafeColor(R.color.textColorGrey))
                .into(tv);
    }

    @Override
    public void dismiss() {
        // The listener is notified before the popup begins closing.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    private ClickWeixin clickWeixin;

    /**
     * Returns this so it can be chained with setDismissListener.
     */
    public LoginDialog setClickWeixin(ClickWeixin clickWeixin) {
        this.clickWeixin = clickWeixin;
        return this;
    }

    /**
     * The callback receives the popup itself so the caller can dismiss it once its own flow
     * starts.
     */
    public interface ClickWeixin {
        void click(BasePopupView dialog);
    }

    private DismissListener dismissListener;

    public LoginDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }

    private ProgressDialog dialog;
}
