/*
 * Builds the route table for the host "registerlogin" by putting seven RouterBean entries into the
 * inherited routerBeanMap after the parent's initMap runs. None of the keys begins with this host:
 * six start with "login" and one starts with "bind". Only BindPhoneProxyActivity carries an
 * interceptor, BindPhoneInterceptor. The other pages, including the login and code input pages,
 * get empty lists.
 */
package com.xiaojinzi.component.impl;

import com.obtador.module_register_login.ui.bind_phone.BindPhoneActivity;
import com.obtador.module_register_login.ui.bind_phone.BindPhoneProxyActivity;
import com.obtador.module_register_login.ui.bind_weixin.BindWeixinActivity;
import com.obtador.module_register_login.ui.input_code.InputMsgCodeActivity;
import com.obtador.module_register_login.ui.login_new.LoginNewActivity;
import com.obtador.module_register_login.ui.login_phone.LoginProxyActivity;
import com.obtador.module_register_login.ui.login_phone.LoginWithPhoneActivity;
import com.lorbenor.module_common.BindPhoneInterceptor;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class RegisterloginRouterGenerated extends ModuleRouterImpl {

    /**
     * Host name returned for this table; the keys in initMap are written out separately and do not
     * use it.
     */
    @Override
    public String getHost() {
        return "registerlogin";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        // Runs the parent's initMap before any put here.
        super.initMap();
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(BindPhoneActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // BindPhoneActivity is put under this key, whose wording differs from its class name,
            // so a caller must use this exact string to reach it from this table.
            routerBeanMap.put("login/gift/course/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(BindWeixinActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("login/bind/weixin/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(LoginWithPhoneActivity.class);
            // Phone login opens with no interceptors; capacity 0 matches the empty list.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("login/login/with/phone/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(BindPhoneProxyActivity.class);
            // Capacity 1 for the single BindPhoneInterceptor; no LoginInterceptor runs before it
            // on this route.
            routerBean.setPageInterceptors(new ArrayList<>(1));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            // This key starts with "bind", the one entry here outside the "login" prefix.
            routerBeanMap.put("bind/phone/proxy/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(InputMsgCodeActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("login/input/msg/code/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(LoginNewActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("login/new/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(LoginProxyActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("login/proxy/activity",routerBean);
        }
        
    }

}
