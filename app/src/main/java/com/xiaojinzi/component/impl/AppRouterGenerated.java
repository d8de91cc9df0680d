/*
 * Registers the route table for the host "app": getHost names the host, and initMap runs the
 * inherited initMap and then maps "app/main/activity" to MainActivity with an empty interceptor
 * list.
 */
package com.xiaojinzi.component.impl;

import com.obtador.bxmm.MainActivity;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class AppRouterGenerated extends ModuleRouterImpl {

    @Override
    public String getHost() {
        return "app";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        super.initMap();
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(MainActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("app/main/activity",routerBean);
        }
        
    }

}
