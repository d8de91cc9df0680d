/*
 * Asks the login repository whether the user has free courses, and if some are offered, shows a
 * confirmation dialog before requesting activation. check hands a qualifying result to
 * showFreeCourseDialog, whose confirm button calls activateFreeCourse. Cancel, request errors and
 * results that don't qualify report false straight to the caller's callback. The phone and product
 * id from the check result pass unchanged into the activation request.
 */
package com.obtador.module_register_login.ui.check_free_course;

import android.content.Context;
import android.text.TextUtils;

import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.ICheckFreeCourse;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.data.LoginRepo;
import com.obtador.lib_common.data.response.CheckFreeCourseResult;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Each check ends in exactly one callback: false on error, no courses or cancel; true only after
 * activation succeeds.
 */
public class CheckFreeCourseImp implements ICheckFreeCourse {

    @Override
    public void check(Context context, FreeCourseCallBack callback) {
        // The request is subscribed here and check returns before any result arrives, so callers
        // must act in the callback rather than after the call.
        LoginRepo.instance().checkFreeCourse()
                .subscribe(new CommonObserver<CheckFreeCourseResult>() {
                    @Override
                    public void onNext(CheckFreeCourseResult result) {
                        // Only status "0" with a non-empty course list offers activation; a null
                        // result, another status or an empty list reports false.
                        if (result != null && TextUtils.equals(result.getStatus(), "0")) {
                            if (result.getCourse_list() != null && result.getCourse_list().size() > 0) {
                                showFreeCourseDialog(context, result.getPhone(), result.getProduct_id(), result.getCourse_list(), callback);
                                // Return without calling back here; the dialog's buttons deliver
                                // the result later.
                                return;
                            }
                        }
                        // The callback may be null; every place that delivers a result checks for
                        // this first.
                        if (callback != null) {
                            callback.callback(false);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Any API error on the check is reported as false, the same as having no
                        // courses, so the caller cannot tell the two apart.
                        if (callback != null) {
                            callback.callback(false);
                        }
                    }
                });
    }

    private void showFreeCourseDialog(Context context, String phone, String product_id, List<CheckFreeCourseResult.CourseListBean> list, FreeCourseCallBack callBack) {
        // Touching outside is disabled so that the dialog can only close through one of its
        // buttons, each of which reports a result or starts activation.
        TwoButtonDialog twoBtnDialog = (TwoButtonDialog) new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(new TwoButtonDialog(context));
        // The count is the list size, e.g. three courses gives "您有3门课程可以免费激活！确定激活吗？".
        twoBtnDialog.setTitle(String.format("您有%s门课程可以免费激活！确定激活吗？", list.size()))
                .setConfirmText("激活")
                .setConfirmColor(R.color.textColorTheme)
                .setConfirmListener((dialog, v) -> {
                    // The dialog closes at once; the activation result reaches the callback
                    // asynchronously.
                    activateFreeCourse(phone, product_id, callBack);
                    dialog.dismiss();
                })
                .setCancelListener(((dialog, v) -> {
                    // Cancelling reports false at once without sending any activation request.
                    if (callBack != null) {
                        callBack.callback(false);
                    }
                    dialog.dismiss();
                })).show();
    }

    /**
     * Being public, this can also be called directly with a known phone and product id, skipping
     * the check and the dialog.
     */
    public void activateFreeCourse(String phone, String product_id, FreeCourseCallBack callBack) {
        LoginRepo.instance().activateFreeCourse(phone, product_id)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Any emitted value counts as success; the response body is not read.
                        if (callBack != null) {
                            callBack.callback(true);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The observer's default error handling runs before false is reported.
                        super.onError(e);
                        if (callBack != null) {
                            callBack.callback(false);
                        }
                    }
                });
    }
}
