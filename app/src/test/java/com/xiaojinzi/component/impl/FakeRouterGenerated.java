/*
 * Adds one route for tests, fake/login/needed, which opens GuideActivity behind LoginInterceptor
 * as its only page interceptor.
 */
package com.xiaojinzi.component.impl;

import com.lorbenor.module_common.LoginInterceptor;
import com.obtador.bxmm.GuideActivity;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * A route table for tests, in the generated tables' form: one page behind the login interceptor.
 */
public final class FakeRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "fake";
    }

    @Override
    public void initMap() {
        super.initMap();
        RouterBean routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(GuideActivity.class);
        ArrayList<PageInterceptorBean> interceptors = new ArrayList<>(1);
        interceptors.add(new PageInterceptorBean(0, LoginInterceptor.class));
        routerBean.setPageInterceptors(interceptors);
        // The key begins with the host getHost returns, followed by the page's path.
        routerBeanMap.put("fake/login/needed", routerBean);
    }
}
