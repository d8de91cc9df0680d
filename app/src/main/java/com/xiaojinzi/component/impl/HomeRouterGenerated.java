/*
 * Builds the route table for the host "home" by putting ten RouterBean entries into the inherited
 * routerBeanMap, each mapping a slash path key to an activity class plus its page interceptors.
 * initMap runs the parent's initMap first and then adds the entries one brace block at a time.
 * Five pages get a login check followed by a phone-binding check. The single home page gets only
 * the phone-binding check, and the other four get an empty interceptor list.
 */
package com.xiaojinzi.component.impl;

import com.obtador.module_home.ui.daily_english.DailyEnglishWordActivity;
import com.obtador.module_home.ui.group_list.GroupListActivity;
import com.obtador.module_home.ui.listen_practice_detail.ListenPracticeDetailActivity;
import com.obtador.module_home.ui.listener_practice.ListenPracticeActivity;
import com.obtador.module_home.ui.new_listen_detail.NewListenerDetailActivity;
import com.obtador.module_home.ui.putonghua_exam_notice.PutonghuaExamNoticeListActivity;
import com.obtador.module_home.ui.select_taget.SelectTargetActivity;
import com.obtador.module_home.ui.set_target.SettingTargetActivity;
import com.obtador.module_home.ui.single_home.SingleHomeActivity;
import com.obtador.module_home.ui.subject_select.SubjectSelectActivity;
import com.lorbenor.module_common.BindPhoneInterceptor;
import com.lorbenor.module_common.LoginInterceptor;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class HomeRouterGenerated extends ModuleRouterImpl {

    /**
     * Host name returned for this table; every key added below also begins with "home".
     */
    @Override
    public String getHost() {
        return "home";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        // The parent initMap runs before the puts below, so they all come after it.
        super.initMap();
        {
            // Block scope lets each entry reuse the name routerBean; the bean is fully set before
            // the put makes it reachable by its key.
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(SingleHomeActivity.class);
            // Capacity 1 fits the single interceptor added next; this page is guarded only by
            // BindPhoneInterceptor, with no LoginInterceptor ahead of it.
            routerBean.setPageInterceptors(new ArrayList<>(1));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/single/home/word/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(SubjectSelectActivity.class);
            // Capacity 0 and no adds: this page opens with no interceptors.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("home/subject/select/list/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(GroupListActivity.class);
            // Two interceptors are kept in add order, LoginInterceptor then BindPhoneInterceptor,
            // and capacity 2 holds both without growing. The same pair in the same order repeats
            // for the select target, exam notice, daily word and listen practice pages.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/group/list/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(SelectTargetActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/select/target/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(PutonghuaExamNoticeListActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/putonghua/exam/notice/list/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DailyEnglishWordActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/daily/english/word/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(ListenPracticeDetailActivity.class);
            // Listen practice detail gets no interceptors, while the listen practice page below
            // gets both, so the two routes differ in what runs before they open.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("home/listen/practice/detail/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(ListenPracticeActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("home/listen/practice/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(SettingTargetActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // Setting target and new listener detail likewise carry empty interceptor lists.
            routerBeanMap.put("home/setting/target/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(NewListenerDetailActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("home/new/listener/detail/activity",routerBean);
        }
        
    }

}
