/*
 * Replaces the Basic Authorization entry in OkGo's common headers with one built from the given
 * token, and stores the token under key_auth_token. Requests made through OkGo after this call
 * carry the new header.
 */
package com.obtador.bxmm.service_imp;

import android.app.Application;

import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.utils.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class BuildNewOkHttpClientImp implements IBuildNewOkHttpClient {

    public BuildNewOkHttpClientImp(Application app) {
    }

    @Override
    public void newBuild(String authToken) {
        HttpHeaders httpHeaders = OkGo.getInstance().getCommonHeaders();
        httpHeaders.remove("Authorization");
        httpHeaders.put("Authorization", "Basic " + authToken);
        KVUtils.put("key_auth_token", authToken);
    }
}
