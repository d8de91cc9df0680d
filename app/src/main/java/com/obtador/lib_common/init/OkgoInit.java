package com.obtador.lib_common.init;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.obtador.lib_common.utils.KVUtils;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Okgo初始化: one HTTP client for the app; a user who signed in before sends the stored token
 * again as the Authorization header on every request.
 */
public class OkgoInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkGo.getInstance().init(mApplication).setOkHttpClient(client);
        String token = (String) KVUtils.get("key_auth_token", "");
        if (!TextUtils.isEmpty(token)) {
            OkGo.getInstance().getCommonHeaders().put("Authorization", "Basic " + token);
        }
    }
}
