/*
 * Router interceptor that lets a route continue when the stored bind-phone flag is set. Otherwise
 * it opens the bind page for a result, and continues the original request only if that page
 * returns RESULT_OK.
 */
package com.obtador.lib_common.interceptor;

import android.app.Activity;

import com.obtador.lib_common.utils.SettingUtils;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.support.CallbackAdapter;

public class BindPhoneInterceptor implements RouterInterceptor {
    @Override
    public void intercept(final Chain chain) throws Exception {
        final RouterRequest request = chain.request();

        boolean bindPhone = SettingUtils.isBindPhone();
        if (bindPhone) {
            chain.proceed(request);
        } else {
            Router.with(request.getRawOrTopActivity())
                    .hostAndPath("login/gift/course/activity")
                    .requestCodeRandom() // 随机请求码
                    .forwardForResultCodeMatch(new CallbackAdapter() {
                        @Override
                        public void onSuccess(RouterResult result) {
                            // The original request is proceeded as is; the flag is not read again.
                            chain.proceed(request);
                        }

                        @Override
                        public void onError(RouterErrorResult result) {
                            // A non-matching result code or a routing failure ends the route with
                            // this error.
                            chain.callback().onError(new Exception("绑定手机失败"));
                        }
                    }, Activity.RESULT_OK);
        }
    }
}
