/*
 * Shows a centered login popup built from its own layout. A row hands the popup to an optional
 * ClickWeixin callback, and a text link routes to a phone login screen and then dismisses the
 * popup. A close icon dismisses directly, and a two-colored notice line carries two clickable
 * spans that each open a web view route. Callers configure it through the chainable setters, and
 * the overridden dismiss notifies the optional DismissListener before the popup closes.
 */
package com.obtador.lib_common.widget.dialog;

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
import com.obtador.lib_common.R;
import com.obtador.lib_common.utils.TextHelper;
import com.obtador.lib_common.widget.ProgressDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.xiaojinzi.component.impl.Router;

public class LoginDialog extends CenterPopupView {


    private ProgressDialog dialog;
    /**
     * Optional; while null, taps on the row do nothing and the popup stays open.
     */
    private ClickWeixin clickWeixin;
    private DismissListener dismissListener;

    public LoginDialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Receives the popup itself, leaving the handler to decide whether and when to dismiss it.
     */
    public interface ClickWeixin {
        void click(BasePopupView dialog);
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        ImageView ivClose = findViewById(R.id.iv_close);
        LinearLayout llWeixin = findViewById(R.id.ll_weixin);
        TextView tvOther = findViewById(R.id.tv_other);
        // Dismiss runs in afterJumpAction, so the popup stays visible until the router has
        // forwarded to the phone login route.
        tvOther.setOnClickListener(view -> Router.with(getContext())
                .hostAndPath("login/login/with/phone/activity")
                .afterJumpAction(() -> dismiss())
                .forward());
        llWeixin.setOnClickListener(view -> {
            if (clickWeixin != null) {
                clickWeixin.click(this);
            }
        });
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        // Runs after the click wiring above, so the protocol text is built only once the other
        // views are found.
        setProtocol(tvProtocol);
    }

    private void setProtocol(TextView textView) {
        //设置Linkmovementmethod,响应点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Segments are built in order, and each color or click span call follows the text it
        // styles; moving an append without its calls moves the styling onto other text.
        TextHelper.getBuilder("登录即代表您已经同意").
                setForegroundColor(App.getSafeColor(R.color.textColorGrey)).
                append("《用户协议》").setForegroundColor(App.getSafeColor(R.color.textColorTheme)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens the web view route with a page address under the key url; the second span
                // below does the same with a different page.
                Router.with(getContext())
                        .hostAndPath("course/webview/activity")
                        .putString("url", "http://api.app.example/public/wxpub/page/pact.html")
                        .forward();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }// 去除超链接的下划线


        }).
                append("和").setForegroundColor(App.getSafeColor(R.color.textColorGrey)).
                append("《用户隐私》").setForegroundColor(App.getSafeColor(R.color.textColorTheme)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Router.with(getContext())
                        .hostAndPath("course/webview/activity")
                        .putString("url", "http://api.app.example/public/wxpub/page/secrecy.html")
                        .forward();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }// 去除超链接的下划线
        }).
                append("；\n").setForegroundColor(App.getSafeColor(R.color.textColorGrey)).
                append("使用微信账号登录时将获取您的头像昵称等公开关系").setForegroundColor(App.getSafeColor(R.color.textColorGrey)).
                into(textView);
    }

    @Override
    public void dismiss() {
        // The listener runs before the popup's own dismissal, so it sees the popup still showing;
        // it fires on every call while set, including repeated calls.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }


    /**
     * Returns this so both setters can be chained after construction.
     */
    public LoginDialog setClickWeixin(ClickWeixin clickWeixin) {
        this.clickWeixin = clickWeixin;
        return this;
    }


    public LoginDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }


}
