/*
 * Builds the route table for the host "mine" by putting thirteen RouterBean entries into the
 * inherited routerBeanMap after the parent's initMap has run. Each entry pairs a path key with an
 * activity class and an interceptor list whose initial capacity equals the number of interceptors
 * then added. Six pages get LoginInterceptor then BindPhoneInterceptor, the setup and account
 * safety pages get only LoginInterceptor, and five download, network and address pages get none.
 * One key, for NewAddressActivity, begins with "course" instead of this table's host.
 */
package com.xiaojinzi.component.impl;

import com.obtador.module_mine.ui.account_safe.AccountSafeActivity;
import com.obtador.module_mine.ui.address_list.AddressManagerActivity;
import com.obtador.module_mine.ui.download_software.DownloadSoftwareActivity;
import com.obtador.module_mine.ui.downloaded_video.DownloadedVideoActivity;
import com.obtador.module_mine.ui.downloading_video.DownloadingVideoActivity;
import com.obtador.module_mine.ui.group_order.GroupOrderActivity;
import com.obtador.module_mine.ui.mine.ActiveCourseActivity;
import com.obtador.module_mine.ui.mine_service.MineServiceActivity;
import com.obtador.module_mine.ui.my_order.MyOrderActivity;
import com.obtador.module_mine.ui.network_check.NetworkCheckActivity;
import com.obtador.module_mine.ui.new_address.NewAddressActivity;
import com.obtador.module_mine.ui.offline_video.OfflineVideoActivity;
import com.obtador.module_mine.ui.setup.SetupActivity;
import com.lorbenor.module_common.BindPhoneInterceptor;
import com.lorbenor.module_common.LoginInterceptor;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class MineRouterGenerated extends ModuleRouterImpl {

    /**
     * Host name for this table; most keys below start with it, but the key strings are written out
     * in full and are not derived from it.
     */
    @Override
    public String getHost() {
        return "mine";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        // The inherited initMap runs before the first put here.
        super.initMap();
        {
            // Each brace block builds one entry in a fresh routerBean so the variable name can
            // repeat; the bean is finished before it is put.
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DownloadingVideoActivity.class);
            // No interceptors for the download and network pages: capacity 0 and nothing is added.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("mine/downloading/video/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(NetworkCheckActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("mine/network/check/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DownloadSoftwareActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("mine/download/software/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(MyOrderActivity.class);
            // The order page is guarded by two interceptors kept in add order, login first and
            // then phone binding; capacity 2 fits both.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("mine/my/order/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DownloadedVideoActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // Downloaded video, like downloading video above, opens with no interceptors, even
            // though the offline video page below requires both.
            routerBeanMap.put("mine/downloaded/video/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(NewAddressActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // This key uses the "course" prefix although the host here is "mine", so callers reach
            // NewAddressActivity through this exact string.
            routerBeanMap.put("course/new/address/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(GroupOrderActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            // Group order shares the order page's pair of interceptors in the same order.
            routerBeanMap.put("mine/group/order/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(OfflineVideoActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("mine/offline/video/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(SetupActivity.class);
            // Capacity 1 for a single LoginInterceptor: setup and the account safety page below
            // check login but add no BindPhoneInterceptor.
            routerBean.setPageInterceptors(new ArrayList<>(1));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBeanMap.put("mine/setup/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(AccountSafeActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(1));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBeanMap.put("mine/account/safe/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(AddressManagerActivity.class);
            // The address manager, service and active course pages return to the two-interceptor
            // pair, in the same order.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("mine/address/manager/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(MineServiceActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("mine/service/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(ActiveCourseActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            // Last entry; by this point the method has put thirteen keys, all distinct, so none of
            // its own puts replaces another.
            routerBeanMap.put("mine/active/course/activity",routerBean);
        }
        
    }

}
