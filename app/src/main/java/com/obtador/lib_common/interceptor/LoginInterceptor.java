/*
 * Router interceptor that lets a route pass when the user is logged in. Otherwise it shows a
 * WeChat login dialog, sends a WeChat auth request, and watches the app-wide weixinAuth LiveData
 * for the returned code. The code is exchanged with the server for tokens; ILoginSuccess and
 * IBuildNewOkHttpClient store them and set the Authorization header. A bind check then decides
 * whether to continue the route directly or to open the bind-phone page first. The chain,
 * activity, popup and progress dialog live in fields shared by these callbacks, so a newer
 * intercept replaces those of an earlier one.
 */
package com.obtador.lib_common.interceptor;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.CheckBindResultBean;
import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.livedata.share.WXAuthEntity;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ICheckFreeCourse;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.lib_common.widget.ProgressDialog;
import com.obtador.lib_common.widget.dialog.LoginDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.CallbackAdapter;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * 登录
 */
public class LoginInterceptor implements RouterInterceptor {

    /**
     * The popup passed from the WeChat click, dismissed once login and binding finish.
     */
    private BasePopupView popupView;
    /**
     * WeChat API created anew on each intercept that needs a login, and used to send the auth
     * request.
     */
    private IWXAPI api;
    /**
     * Set in observer(). It owns the LiveData subscription, opens the bind page and is handed to
     * the free-course check.
     */
    private FragmentActivity activity;
    /**
     * Progress dialog together with the context it was built with; see showLoading.
     */
    private com.obtador.lib_common.widget.ProgressDialog dialog;
    private Context dialogContext;
    /**
     * The latest intercepted chain. The login result proceeds this chain, so a later intercept
     * replaces an earlier pending one.
     */
    private Chain chain;


    @Override
    public void intercept(final Chain chain) {
        final RouterRequest request = chain.request();
        // Already logged in: continue at once without any dialog.
        if (SettingUtils.isLogin()) {
            chain.proceed(request);
        } else {
            // Only a FragmentActivity can host the dialog and observe the auth LiveData. For any
            // other activity nothing is shown and the route fails; after a login it goes on.
            this.chain = chain;
            Activity activity = request.getRawActivity();
            if (activity instanceof FragmentActivity) {
                api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER", true);
                LoginDialog loginDialog = (LoginDialog) new XPopup.Builder(activity)
                        .asCustom(new LoginDialog(activity));
                                // The observer is attached before the auth request is sent, so the
                                // returned code reaches this interceptor.
                                loginDialog.setClickWeixin(popupView -> {
                                    observer((FragmentActivity) activity,popupView);
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "example_auth";
                                    api.sendReq(req);
                                  showLoading(activity,"登录中");
                                });

                                    loginDialog.show();
            } else {
                chain.callback().onError(new Exception("登录失败"));
            }
        }
    }

    /**
     * A null entity hides the progress dialog. Status 0 exchanges the auth code for tokens, and
     * statuses -2 and -4 only hide the progress dialog. Any other status changes nothing and
     * leaves the dialog showing.
     */
    private Observer<WXAuthEntity> wxAuthEntityObserver = wxAuthEntity -> {
        if (wxAuthEntity == null) {
            dismissLoading();
            return;
        }
        if (wxAuthEntity.getStatus() == 0) {
            // LiveData hands its latest value to a newly attached observer, so this check keeps an
            // already logged-in session from exchanging a code again.
            if (!SettingUtils.isLogin()){
                loginWithWXAuthCode(popupView, activity, wxAuthEntity.getAuthCode());
            }
        } else if (wxAuthEntity.getStatus() == -2) {
            dismissLoading();
        } else if (wxAuthEntity.getStatus() == -4) {
            dismissLoading();
        }
    };

    private void observer(FragmentActivity activity,BasePopupView popupView) {
        this.activity = activity;
        this.popupView = popupView;
        // LiveData rejects one observer added with a different lifecycle owner, so removing it
        // first lets a new activity take it over. It also keeps a single registration across
        // repeated taps.
        App.getAppVM().weixinAuth.removeObserver(wxAuthEntityObserver);
        App.getAppVM().weixinAuth.observe(activity, wxAuthEntityObserver);
    }


    private void loginWithWXAuthCode(BasePopupView popupView, FragmentActivity activity, String code) {
        // Sends the device identifiers, app version and WeChat code as query parameters; the JSON
        // reply is parsed into HttpResult<LoginResult>.
        GetRequest<HttpResult<LoginResult>> request = OkGo.<HttpResult<LoginResult>>get("https://api.service.example/app/login/wxauth")
                .params("devtype", "android")
                .params("device_id", DeviceUtils.produceDeviceId())
                .params("deviceId", DeviceUtils.getIMEI())
                .params("version", AppUtils.getAppInfo().getVersionName())
                .params("code", code)
                .converter(new JsonCallBack<HttpResult<LoginResult>>() {
                });
        Observable<HttpResult<LoginResult>> body = request.adapt(new ObservableBody<HttpResult<LoginResult>>());
        // doOnNext stores the tokens and sets the common Authorization header before flatMap
        // issues check_bind, so that second request carries the new token. A failure in either
        // request goes to onError.
        body.compose(RxUtils.httpResponseTransformer(false))
                .doOnNext(loginResult -> {
                    // ILoginSuccess receives both bind flags as true, together with the tokens,
                    // openid and page recorder from the reply.
                    ILoginSuccess loginSuccess = ServiceManager.get(ILoginSuccess.class);
                    if (loginSuccess != null) {
                        loginSuccess.execute(true, true, loginResult.getRefresh_token(),
                                loginResult.getAuth_token(), loginResult.getOpenid(), loginResult.getPAGERECORDER());
                    }
                    // Without this service, the header is not updated and check_bind is sent
                    // without the new token.
                    IBuildNewOkHttpClient buildClient = ServiceManager.get(IBuildNewOkHttpClient.class);
                    if (buildClient != null) {
                        buildClient.newBuild(loginResult.getAuth_token());
                    } else {
                        Timber.e("LoginDialog-->IBuildNewOkHttpClient==null");
                    }
                })
                .flatMap(loginResult -> {
                    GetRequest<HttpResult<CheckBindResultBean>> requestWithBearer = OkGo.<HttpResult<CheckBindResultBean>>get("https://api.service.example/web/user/check_bind")
                            .converter(new JsonCallBack<HttpResult<CheckBindResultBean>>() {
                            });
                    return requestWithBearer.adapt(new ObservableBody<HttpResult<CheckBindResultBean>>())
                            .compose(RxUtils.httpResponseTransformer());
                }).subscribe(new CommonObserver<CheckBindResultBean>() {

            @Override
            public void onNext(CheckBindResultBean checkBindResultBean) {
                int status = checkBindResultBean.getStatus();
                // Continues the route only after the flags are saved, both dialogs are closed and
                // the free-course check has started.
                if (status == 0) {//已绑定手机号
                    SettingUtils.setBindPhone(true);
                    SettingUtils.setBindWeixin(true);
                    dismissLoading();
                    if (popupView != null) {
                        popupView.dismiss();
                    }
                    checkFreeCourse(activity);
                    chain.proceed(chain.request());
                } else if (status == 2) {//未绑定手机号
                    SettingUtils.setBindPhone(false);
                    SettingUtils.setBindWeixin(true);
                    // With no activity, the bind page cannot open, so the dialogs are closed and
                    // the route is left waiting.
                    if (activity == null) {
                        dismissLoading();
                        if (popupView != null) {
                            popupView.dismiss();
                        }
                        return;
                    }
                    // Opens the bind page with a random request code, and proceeds the saved chain
                    // only when the page returns RESULT_OK.
                    Router.with(activity)
                            .hostAndPath("login/gift/course/activity")
                            .requestCodeRandom() // 随机请求码
                            .forwardForResultCodeMatch(new CallbackAdapter() {
                                @Override
                                public void onSuccess(RouterResult result) {
                                    dismissLoading();
                                    if (popupView != null) {
                                        popupView.dismiss();
                                    }
                                    checkFreeCourse(activity);
                                    chain.proceed(chain.request());
                                }

                                // A failed or cancelled bind closes the dialogs without proceeding
                                // the route.
                                @Override
                                public void onError(RouterErrorResult errorResult) {
                                    dismissLoading();
                                    if (popupView != null) {
                                        popupView.dismiss();
                                    }
                                }
                            }, Activity.RESULT_OK);
                }
            }

            // Logs and hides the progress dialog; the login popup stays open.
            @Override
            protected void onError(ApiException e) {
                Timber.e(e);
                dismissLoading();
            }
        });
    }

    /**
     * The free-course service is optional. When it reports success, buyCourse is posted true and a
     * toast is shown; on failure nothing happens.
     */
    private void checkFreeCourse(FragmentActivity activity) {
        ICheckFreeCourse freeCourseService = ServiceManager.get(ICheckFreeCourse.class);
        if (freeCourseService != null) {
            freeCourseService.check(activity, isSuccess -> {
                if (isSuccess) {
                    App.getAppVM().buyCourse.postValue(true);
                    T.show("激活成功");
                }
            });
        }
    }

    /**
     * The dialog is built with the given context and reused on later logins from the same context.
     */
    private void showLoading(Context context,String msg) {
        // The comparison is by reference, so a different activity instance gets its own dialog and
        // the old one is dropped.
        if (dialog == null || dialogContext != context) {
            dialog = new com.obtador.lib_common.widget.ProgressDialog(context);
            dialogContext = context;
        }
        dialog.show(msg);
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    private void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
