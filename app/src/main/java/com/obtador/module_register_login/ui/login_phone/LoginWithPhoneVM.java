/*
 * Holds the login form values and runs the network calls behind the login screen. sendMsgCode
 * reports through sendMsgState: 0 when sent, 3 with the ApiException on failure. All three login
 * methods lead to loginSuccess, which passes the tokens to the ILoginSuccess service and rebuilds
 * the HTTP client with the new auth token. It then runs the bind check and posts the status to
 * bindState for the screen to act on.
 */
package com.obtador.module_register_login.ui.login_phone;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.CheckBindResultBean;
import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.module_register_login.data.LoginRepo;
import com.obtador.module_register_login.data.response.MsgCodeBean;
import com.xiaojinzi.component.impl.service.ServiceManager;

import timber.log.Timber;

public class LoginWithPhoneVM extends ViewModel {

    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> msgCode = new MutableLiveData<>();
    /**
     * Label on the send button; the screen's countdown overwrites it each second and sets a resend
     * label at the end.
     */
    public ObservableField<String> resendCode = new ObservableField<>("获取验证码");

    /**
     * On success, the auth token returned with the code is also applied through setNewOkHttp, just
     * as after a login.
     */
    void sendMsgCode() {
        LoginRepo.instance().sendMsgCode(phone.getValue(), 6)
                .subscribe(new CommonObserver<MsgCodeBean>() {
                    @Override
                    public void onNext(MsgCodeBean msgCodeBean) {
                        sendMsgState.postValue(new State(0));
                        setNewOkHttp(msgCodeBean.getAuth_token());
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        sendMsgState.postValue(new State(3,apiException));
                    }
                });
    }

    MutableLiveData<State> sendMsgState = new MutableLiveData<>();
    /**
     * Status from checkBindStatus. The screen handles 0, 1 and 2 as separate routes; for any other
     * value it only closes its dialog.
     */
    MutableLiveData<Integer> bindState = new MutableLiveData<>();


    /**
     * 微信登录验证
     */
    void loginWithWXAuthCode(String wxAuthCode) {
        LoginRepo.instance().loginWithWeixin(wxAuthCode).subscribe(new CommonObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResultBean) {
                loginSuccess(loginResultBean);
            }
        });
    }

    /**
     * 本机手机登录
     *
     * @param yktoken 一键登录token
     */
    void loginWithLocalPhone(String yktoken) {
        LoginRepo.instance().loginWithLocalPhone(yktoken).subscribe(new CommonObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResultBean) {
                loginSuccess(loginResultBean);
            }
        });
    }

    /**
     * 验证码登录
     */
    void loginWithCode(String phone, String msgCode) {
        LoginRepo.instance().loginWithCode(phone, msgCode).subscribe(new CommonObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResultBean) {
                loginSuccess(loginResultBean);
            }
        });
    }

    /**
     * The client is rebuilt with the new auth token before the bind check is subscribed. If
     * ServiceManager has no ILoginSuccess, the token hand-off is skipped without any message, but
     * the rebuild and bind check still run.
     */
    private void loginSuccess(LoginResult loginResultBean) {
        ILoginSuccess iLoginSuccess = ServiceManager.get(ILoginSuccess.class);
        if (iLoginSuccess != null) {
            iLoginSuccess.execute(true, true, loginResultBean.getRefresh_token(), loginResultBean.getAuth_token(),
                    loginResultBean.getOpenid(), loginResultBean.getPAGERECORDER());
        }
        setNewOkHttp(loginResultBean.getAuth_token());
        checkBindStatus();
    }

    /**
     * 检查手机号和微信绑定
     */
    private void checkBindStatus() {
        LoginRepo.instance().checkBindStatus().subscribe(new CommonObserver<CheckBindResultBean>() {
            @Override
            public void onNext(CheckBindResultBean bindResultBean) {
                bindState.postValue(bindResultBean.getStatus());
            }
        });
    }

    /**
     * 用新的auth token重建OkHttpClient
     */
    private void setNewOkHttp(String auth_token) {
        IBuildNewOkHttpClient ibuildNewOkHttpClient = ServiceManager.get(IBuildNewOkHttpClient.class);
        if (ibuildNewOkHttpClient != null) {
            ibuildNewOkHttpClient.newBuild(auth_token);
        } else {
            Timber.e("LoginWithPhoneActivity-->IBuildNewOkHttpClient==null");
        }
    }

}
