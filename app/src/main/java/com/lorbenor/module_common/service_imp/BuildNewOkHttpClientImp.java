/*
 * Installs a new auth token by replacing the Authorization header in the shared HTTP client's
 * common headers, so later requests carry it, and it also saves the raw token in key-value
 * storage.
 */
package com.lorbenor.module_common.service_imp;

import android.app.Application;

import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.utils.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class BuildNewOkHttpClientImp implements IBuildNewOkHttpClient {
    public BuildNewOkHttpClientImp(Application application) {
    }

    @Override
    public void newBuild(String token) {
        HttpHeaders mHeaders = OkGo.getInstance().getCommonHeaders();
        // The old value is removed first so only one Authorization entry remains; for example, the
        // token abc becomes the header value "Basic abc".
        mHeaders.remove("Authorization");
        mHeaders.put("Authorization", "Basic " + token);
        KVUtils.put("key_auth_token", token);
    }
}
