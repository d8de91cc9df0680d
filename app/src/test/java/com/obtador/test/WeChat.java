package com.obtador.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtador.bxmm.wxapi.WXEntryActivity;
import com.obtador.bxmm.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * WeChat is not on this machine, so a test plays its part: WeChat answers a sign-in request by
 * starting the app's WXEntryActivity with the response in the intent's extras, where the SDK's
 * handleIntent reads it. handleIntent takes only an intent that carries WeChat's token, its
 * package, its SDK version and message content, and a checksum over these three.
 */
public final class WeChat {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    /** WeChat's answer to a SendAuth request: errCode (BaseResp.ErrCode) and, when granted, the auth code. */
    public static Intent authAnswer(Context context, int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(context, WXEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        intent.putExtra(ConstantsAPI.CONTENT, content);
        intent.putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT);
        intent.putExtra(ConstantsAPI.APP_PACKAGE, WECHAT_PACKAGE);
        // The checksum of the SDK's message channel, computed by the SDK's own helper (the one its
        // sending side uses) over the content, the SDK version and the sender's package.
        intent.putExtra(ConstantsAPI.CHECK_SUM,
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT_PACKAGE));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** WeChat's answer to a pay request (errCode, BaseResp.ErrCode), sent as WeChat sends it: to the app's WXPayEntryActivity. */
    public static Intent payAnswer(Context context, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same channel as a sign-in answer; the pay response's extras name its command type.
        return authAnswer(context, errCode, null, null).setClass(context, WXPayEntryActivity.class).putExtras(extras);
    }
}
