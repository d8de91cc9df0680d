/*
 * Builds the route table for the host "question" by putting five RouterBean entries into the
 * inherited routerBeanMap once the parent's initMap has run. Each entry maps a path key to an
 * activity class and a list of page interceptors. The star question and catalog pages get
 * LoginInterceptor followed by BindPhoneInterceptor. The answer page, the do-question page and
 * StarQuestionActivity2 get empty lists.
 */
package com.xiaojinzi.component.impl;

import com.obtador.module_question.ui.catalog.DoQuestionCatalogActivity;
import com.obtador.module_question.ui.do_question.DoQuestionActivity;
import com.obtador.module_question.ui.question_answer.DoQuestionAnswerActivity;
import com.obtador.module_question.ui.star_question.StarQuestionActivity;
import com.obtador.module_question.ui.star_question_new.StarQuestionActivity2;
import com.lorbenor.module_common.BindPhoneInterceptor;
import com.lorbenor.module_common.LoginInterceptor;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

/**
 * 组件的路由表
 */
public final class QuestionRouterGenerated extends ModuleRouterImpl {

    /**
     * Host name for this table; all five keys below begin with "question".
     */
    @Override
    public String getHost() {
        return "question";
    }

    /**
     * 主要作用就是初始化路由表
     */
    @Override
    public void initMap() {
        // The parent initMap runs before the first entry is put.
        super.initMap();
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DoQuestionAnswerActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("question/do/question/answer/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(StarQuestionActivity.class);
            // Capacity 2 fits the two interceptors, which stay in add order: the login check, then
            // phone binding.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("question/star/question/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(StarQuestionActivity2.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            // StarQuestionActivity2 has its own key, differing from the one above only by the
            // trailing 2, and unlike StarQuestionActivity it has no interceptors.
            routerBeanMap.put("question/star/question/activity2",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DoQuestionActivity.class);
            routerBean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put("question/do/question/activity",routerBean);
        }
        
        {
            RouterBean routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(DoQuestionCatalogActivity.class);
            // The catalog page repeats the login-then-binding pair.
            routerBean.setPageInterceptors(new ArrayList<>(2));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , LoginInterceptor.class));
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0 , BindPhoneInterceptor.class));
            routerBeanMap.put("question/catalog/activity",routerBean);
        }
        
    }

}
