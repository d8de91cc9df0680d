/*
 * Logs the device token after a successful Umeng push registration, or the two failure strings
 * when registration fails.
 */
package com.obtador.push;

import com.umeng.message.IUmengRegisterCallback;

import timber.log.Timber;

public class UMengRegisterCallBackImp implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
        Timber.i("友盟推送DeviceToken：" + deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {
        Timber.e("友盟推送注册失败：%s;%s", s, s1);
    }
}
