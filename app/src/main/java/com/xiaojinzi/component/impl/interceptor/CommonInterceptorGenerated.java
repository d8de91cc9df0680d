/*
 * Declares the interceptors for the "common" host: it adds no global interceptors and maps two
 * string keys to interceptor classes.
 */
package com.xiaojinzi.component.impl.interceptor;

import com.lorbenor.module_common.BindPhoneInterceptor;
import com.lorbenor.module_common.LoginInterceptor;

import java.util.Collections;
import java.util.List;

public final class CommonInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public String getHost() {
        return "common";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        return Collections.emptyList();
    }

    @Override
    protected void initInterceptorMap() {
        super.initInterceptorMap();
        // Each key maps to a class, not an instance; super.initInterceptorMap() runs before these
        // two entries are added.
        interceptorMap.put("user.login", LoginInterceptor.class);
        interceptorMap.put("user.bind.phone", BindPhoneInterceptor.class);
    }

}
