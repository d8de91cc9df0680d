/*
 * Handles a successful activation-code check by opening the code order confirmation screen with
 * the code the user entered. The response body is ignored, so only the fact that onNext was called
 * matters.
 */
package com.obtador.module_mine.ui.mine;

import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.module_mine.data.response.ActiveCodeBean;
import com.lorbenor.module_common.RouterApi;
import com.xiaojinzi.component.impl.Router;

class CheckActiveCodeObserver extends CommonObserver<ActiveCodeBean> {

    final ActiveCourseActivity activity;
    final String code;

    CheckActiveCodeObserver(ActiveCourseActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onNext(ActiveCodeBean activeCodeBean) {
        Router.withApi(RouterApi.class).skipCodeOrderConfirmActivity(this.activity, this.code);
    }
}
