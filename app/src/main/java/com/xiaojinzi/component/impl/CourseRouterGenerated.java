/*
 * Builds the route table for the host "course" by filling the inherited routerBeanMap with one
 * RouterBean per page, each keyed by a slash-separated path string. getHost supplies the host
 * name, and initMap does the filling after first running the parent's initMap. Each entry sets a
 * target activity class and a list of page interceptors. Only the course detail page carries any,
 * a login check followed by a phone-binding check.
 */
package com.xiaojinzi.component.impl;

import com.obtador.module_course.ui.code_order_confirm.CodeActiveCourseSuccessActivity;
import com.obtador.module_course.ui.code_order_confirm.CodeOrderConfirmActivity;
import com.obtador.module_course.ui.course_comment.CourseCommentActivity;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.download_course.DownloadCourseActivity;
import com.obtador.module_course.ui.download_course2.DownloadCourseActivity2;
import com.obtador.module_course.ui.kefu.KefuActivity;
import com.obtador.module_course.ui.order_confirm.OrderConfirmActivity;
import com.obtador.module_course.ui.order_detail.OrderDetailActivity;
import com.obtador.module_course.ui.webview.WebViewActivity;
import com.lorbenor.module_common.BindPhoneInterceptor;
import com.lorbenor.module_common.LoginInterceptor;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class CourseRouterGenerated extends ModuleRouterImpl {

    /**
     * Host name for this module's table; the keys put in initMap are separate literal strings and
     * are not built from this value.
     */
    @Override
    public String getHost() {
        return "course";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        // The inherited initMap runs first, so every put below happens after it.
        super.initMap();
        {
            // Each entry lives in its own brace block so the local name routerBean can be declared
            // again for the next page; the bean is fully set up before it is put into the map.
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(OrderDetailActivity.class);
            // Capacity 0 matches the zero interceptors this page gets; the list is still created,
            // so the entry holds a list with no interceptors in it.
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/order/detail/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(CodeOrderConfirmActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/code/order/confirm/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DownloadCourseActivity2.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // This key starts with "home" even though this table's host is "course"; callers must
            // use the key exactly as written to reach DownloadCourseActivity2, and the same holds
            // for DownloadCourseActivity below.
            routerBeanMap.put("home/download/course2/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DownloadCourseActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("home/download/course/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(WebViewActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/webview/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(CourseDetailActivity.class);
            // Capacity 2 matches the two interceptors added next, so neither add grows the list;
            // they are stored in add order, the login check first and then the phone-binding
            // check.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("course/course/detail/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(OrderConfirmActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/order/confirm/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(CodeActiveCourseSuccessActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/code/order/success/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(CourseCommentActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/course/comment/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(KefuActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("course/kefu/activity",routerBean);
        }
        
    }

}
