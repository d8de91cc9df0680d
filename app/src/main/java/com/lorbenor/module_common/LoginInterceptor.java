/*
 * Router interceptor that lets a request continue only when SettingUtils.isLogin() is true.
 * Otherwise it opens the login proxy page from the request's raw or top activity, and if no
 * activity is found it fails the request's callback with an exception.
 */
package com.lorbenor.module_common;

import android.app.Activity;

import com.obtador.lib_common.utils.SettingUtils;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;

public class LoginInterceptor implements RouterInterceptor {
    @Override
    public void intercept(Chain chain) {
        RouterRequest request = chain.request();
        if (SettingUtils.isLogin()) {
            chain.proceed(request);
        } else {
            Activity activity = request.getRawOrTopActivity();
            if (activity == null) {
                chain.callback().onError(new Exception("登录失败"));
                return;
            }
            Router.with(activity)
                    .hostAndPath("login/proxy/activity")
                    .forward();
        }
    }
}
