/*
 * Wraps the login module's HTTP calls as RxJava Observables: requesting SMS codes, logging in by
 * SMS code, Weixin code or local-phone access token, binding a phone or Weixin account, and
 * checking and activating free courses. Each method builds an OkGo request and parses the body
 * through a JsonCallBack into an HttpResult of the expected type. It then adapts the request with
 * ObservableBody and applies the shared RxUtils.httpResponseTransformer last. Callers reach the
 * one instance through instance(), and no request state is kept between calls.
 */
package com.obtador.module_register_login.data;

import com.obtador.lib_common.data.response.CheckBindResultBean;
import com.obtador.lib_common.data.response.CheckFreeCourseResult;
import com.obtador.lib_common.data.response.CheckFreeCourseResult2;
import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.data.response.MsgCodeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginRepo {

    /**
     * Returns the shared instance held by SingletonInner; the JVM initializes that holder class on
     * its first use, so the instance is created lazily and only once.
     */
    public static LoginRepo instance() {
        return SingletonInner.loginRepo;
    }

    /**
     * Private, so every caller goes through instance().
     */
    private LoginRepo() {
    }

    private static class SingletonInner {
        private static LoginRepo loginRepo = new LoginRepo();
    }

    /**
     * The digit argument is passed through unchanged as a query param. The empty braces on
     * JsonCallBack create an anonymous subclass, which keeps the full generic type
     * HttpResult<MsgCodeBean> in its superclass signature, where it can be read at runtime.
     */
    public Observable<MsgCodeBean> sendMsgCode(String telphone, int digit) {
        return OkGo.<HttpResult<MsgCodeBean>>get(HttpApi.SEND_MSG)
            .params("telphone", telphone)
            .params("digit", digit)
            .converter(new JsonCallBack<HttpResult<MsgCodeBean>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * The phone and code go in a JSON body, and isSpliceUrl(true) makes OkGo append the device and
     * version params to the URL query. Building the JSONObject can throw JSONException; in that
     * case the endpoint is logged and null is returned, so callers receive no Observable to
     * subscribe to.
     */
    public Observable<LoginResult> loginWithCode(String telphone, String code) {
        try {
            return OkGo.<HttpResult<LoginResult>>post(HttpApi.LOGIN_WITH_MSG_CODE)
                .params("devtype", "android")
                .params("device_id", DeviceUtils.produceDeviceId())
                .params("deviceId", DeviceUtils.getIMEI())
                .params("version", AppUtils.getAppInfo().getVersionName())
                .isSpliceUrl(true)
                .upJson(new JSONObject()
                    .put("telphone", telphone)
                    .put("code", code))
                .converter(new JsonCallBack<HttpResult<LoginResult>>() {
                }).adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.LOGIN_WITH_MSG_CODE);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the Weixin code and the same device fields as GET query params; unlike the POST
     * logins, nothing here can throw JSONException.
     */
    public Observable<LoginResult> loginWithWeixin(String code) {
        return OkGo.<HttpResult<LoginResult>>get(HttpApi.WEIXIN_LOGIN)
            .params("devtype", "android")
            .params("device_id", DeviceUtils.produceDeviceId())
            .params("deviceId", DeviceUtils.getIMEI())
            .params("version", AppUtils.getAppInfo().getVersionName())
            .params("code", code)
            .converter(new JsonCallBack<HttpResult<LoginResult>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Same request shape as loginWithCode, except that access_token is the only JSON body field;
     * it also returns null if that body cannot be built.
     */
    public Observable<LoginResult> loginWithLocalPhone(String accessToken) {
        try {
            return OkGo.<HttpResult<LoginResult>>post(HttpApi.LOCAL_PHONE_LOGIN)
                .upJson(new JSONObject()
                    .put("access_token", accessToken))
                .params("devtype", "android")
                .params("device_id", DeviceUtils.produceDeviceId())
                .params("deviceId", DeviceUtils.getIMEI())
                .params("version", AppUtils.getAppInfo().getVersionName())
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<LoginResult>>() {
                }).adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.LOCAL_PHONE_LOGIN);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parameterless GET whose body is parsed as CheckBindResultBean.
     */
    public Observable<CheckBindResultBean> checkBindStatus() {
        return OkGo.<HttpResult<CheckBindResultBean>>get(HttpApi.CHECK_BIND_PHONE_OR_WX)
            .converter(new JsonCallBack<HttpResult<CheckBindResultBean>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Unlike sendMsgCode, the code length is fixed at 6. The body is parsed as HttpResult<Void>
     * and exposed as Observable<Object>, because no payload is read.
     */
    public Observable<Object> sendMsgInLogined(String telphone) {
        return OkGo.<HttpResult<Void>>get(HttpApi.SEND_MSG_IN_LOGINED)
            .params("telphone", telphone)
            .params("digit", 6)
            .converter(new JsonCallBack<HttpResult<Void>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Sends both the phone and the SMS code as GET query params.
     */
    public Observable<Object> bindPhone(String telphone, String code) {
        return OkGo.<HttpResult<Void>>get(HttpApi.BIND_PHONE)
            .params("telphone", telphone)
            .params("code", code)
            .converter(new JsonCallBack<HttpResult<Void>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Overload that binds with a local-phone access token sent as a JSON body; it returns null if
     * that body cannot be built.
     */
    public Observable<Object> bindPhone(String accessToken) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.BIND_PHONE_WITH_LOCAL)
                .upJson(new JSONObject()
                    .put("access_token", accessToken))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                }).adapt(new ObservableBody<>())
                .doOnNext(httpResult -> {
                    // Runs on each parsed HttpResult before the shared transformer is applied, so
                    // the locally stored bind flag is set from the raw response, ahead of that
                    // transformer.
                    SettingUtils.setBindPhone(true);
                })
                .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            Timber.e("拼接参数失败：%s", HttpApi.BIND_PHONE_WITH_LOCAL);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Sends the Weixin code as a single query param.
     */
    public Observable<Object> bindWeixin(String code) {
        return OkGo.<HttpResult<Void>>get(HttpApi.BIND_WEIXIN)
            .params("code", code)
            .converter(new JsonCallBack<HttpResult<Void>>(){})
            .adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    public Observable<CheckFreeCourseResult> checkFreeCourse() {
        return OkGo.<HttpResult<CheckFreeCourseResult>>get(HttpApi.HAS_FREE_COURSE)
            .converter(new JsonCallBack<HttpResult<CheckFreeCourseResult>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Same check as checkFreeCourse against a second endpoint, except that the body is parsed as a
     * list of CheckFreeCourseResult2 rather than a single object.
     */
    public Observable<List<CheckFreeCourseResult2>> checkFreeCourse2() {
        return OkGo.<HttpResult<List<CheckFreeCourseResult2>>>get(HttpApi.HAS_FREE_COURSE2)
            .converter(new JsonCallBack<HttpResult<List<CheckFreeCourseResult2>>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * Sends the phone and product_id as GET query params; no payload is read from the response.
     */
    public Observable<Object> activateFreeCourse(String phone, String productId) {
        return OkGo.<HttpResult<Void>>get(HttpApi.ACTIVATE_FREE_COURSE)
            .params("phone", phone)
            .params("product_id", productId)
            .converter(new JsonCallBack<HttpResult<Void>>() {
            }).adapt(new ObservableBody<>())
            .compose(RxUtils.httpResponseTransformer());
    }

    /**
     * JSON-body variant keyed by assistance_id. On JSONException it only prints the stack trace,
     * with no Timber line, and returns null.
     */
    public Observable<Object> activateFreeCourse2(String assistanceId) {
        try {
            return OkGo.<HttpResult<Void>>post(HttpApi.ACTIVATE_FREE_COURSE2)
                .upJson(new JSONObject()
                    .put("assistance_id", assistanceId))
                .isSpliceUrl(true)
                .converter(new JsonCallBack<HttpResult<Void>>() {
                }).adapt(new ObservableBody<>())
                .compose(RxUtils.httpResponseTransformer());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
