package com.obtador.lib_common.init;

import com.obtador.lib_common.constant.CommonConstants;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceCenter;

/**
 * Component初始化: registers every module host, so that its routes, services and interceptors
 * resolve. The common host goes first: its services and interceptors are the current copies.
 */
public class RouterInit extends SimpleAppInit {
    private static final String[] HOSTS = {
            CommonConstants.Module.MODULE_COMMON,
            CommonConstants.Module.MODULE_APP,
            CommonConstants.Module.MODULE_HOME,
            CommonConstants.Module.MODULE_COURSE,
            CommonConstants.Module.MODULE_QUESTION,
            CommonConstants.Module.MODULE_MINE,
            CommonConstants.Module.MODULE_REGISTER_LOGIN,
            CommonConstants.Module.MODULE_UMENG,
            CommonConstants.Module.MODULE_UPDATE,
    };

    @Override
    public void onCreate() {
        for (String host : HOSTS) {
            RouterCenter.getInstance().register(host);
            ServiceCenter.getInstance().register(host);
            InterceptorCenter.getInstance().register(host);
        }
    }
}
