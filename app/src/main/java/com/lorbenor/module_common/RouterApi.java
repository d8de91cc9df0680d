/*
 * Declares the navigation entry points reached through Router.withApi(RouterApi.class), which
 * callers such as JumpHelper use instead of building routes by hand. Each method starts from the
 * given Context. Several also take an Action, and the for-result variant takes a BiCallback that
 * receives the ActivityResult.
 */
package com.lorbenor.module_common;

import android.content.Context;

import com.obtador.lib_common.data.model.CourseInfoBean;
import com.obtador.lib_common.data.model.GroupBuyOrderBean;
import com.obtador.lib_common.data.response.ExamQuestionBean;
import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.support.Action;

import java.util.ArrayList;

public interface RouterApi {

    void skipOrderConfirmActivity(Context context, String token, CourseInfoBean courseInfoBean, GroupBuyOrderBean groupInfo, boolean isSelectTicket, Action action);

    void skipCourseDetailActivity(Context context, int courseId, Action action);

    void skipMainActivity(Context context, Action action);

    void skipBindPhoneActivity(Context context, boolean isSplash, String imageUrl, boolean isLogin, Action action);

    /**
     * Unlike skipBindPhoneActivity, this reports the opened page's result through the callback and
     * runs no Action.
     */
    void skipBindPhoneActivityForResult(Context context, boolean isSplash, String imageUrl, boolean ifLogin, BiCallback<ActivityResult> callback);

    void skipLoginNewActivity(Context context, Action action);

    /**
     * 跳转课程详情页，并定位到指定tab
     * @param context {@link Context}
     * @param courseId 课程id
     * @param currentTab 选中的tab
     * @param action {@link Action}
     */
     void skipCourseDetailActivity(Context context, int courseId, int currentTab, Action action);

    void skipCourseCommentActivity(Context context,String title,String price,String tradeNo, int courseId);

    void skipWebViewActivity(Context context, String url);

    /**
     * JumpHelper passes true here; in the implementation this overload is the only one that adds
     * BindPhoneInterceptor.
     */
    void skipWebViewActivity(Context context, String url, boolean set);

    /**
     * JumpHelper always passes from 1, isTree false and a null selectList, and uses examType 1, 3
     * or 5.
     */
    void skipDoQuestionCatalogActivity(Context context, int columnId, int subjectId, int from, String title,
                                       int examType, boolean isGetProgress, boolean isTree, ArrayList<ExamQuestionBean> selectList);

    void skipCodeOrderConfirmActivity(Context context, String token);

    void skipCodeActiveCourseSuccessActivity(Context context, Action action);

    void skipNewListenerDetailActivity(Context context, int id, int type, int subjectId);

}
