/*
 * Signs a user in with a WeChat auth code and binds a phone number, reporting the outcome as an
 * integer bind status. loginWithWXAuthCode exchanges the code through LoginRepo. It then stores
 * the avatar URL and the result, gives the tokens to the ILoginSuccess and IBuildNewOkHttpClient
 * services, and chains a bind-status check whose status goes to bindState. bindPhoneWithLocal
 * posts 0 to the same bindState after a successful bind. Observers read result for the avatar, and
 * result is set before any bind status is posted.
 */
package com.obtador.module_register_login.ui.login_new;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.CheckBindResultBean;
import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.module_register_login.data.LoginRepo;
import com.xiaojinzi.component.impl.service.ServiceManager;

import timber.log.Timber;

public class LoginNewVM extends ViewModel {
    //存储授权信息
    public ObservableField<LoginResult> result = new ObservableField<>();
    /**
     * Written with postValue so the observer thread can update it; the activity treats 0 as fully
     * bound and 2 as WeChat bound without a phone.
     */
    public MutableLiveData<Integer> bindState = new MutableLiveData<>();

    /**
     * 使用微信登录
     */
    public void loginWithWXAuthCode(String weixinAuthCode) {
        LoginRepo.instance()
                .loginWithWeixin(weixinAuthCode)
                .doOnNext(result -> {
                    KVUtils.put("key_user_head_url", result.getHeadimgurl());
                    LoginNewVM.this.result.set(result);
                    ILoginSuccess loginSuccess = ServiceManager.get(ILoginSuccess.class);
                    if (loginSuccess != null) {
                        loginSuccess.execute(true, true, result.getRefresh_token(), result.getAuth_token(),
                                result.getOpenid(), result.getPAGERECORDER());
                    }
                    // The HTTP client is rebuilt with the new auth token so the following
                    // checkBindStatus request can carry it.
                    IBuildNewOkHttpClient buildNewOkHttpClient = ServiceManager.get(IBuildNewOkHttpClient.class);
                    if (buildNewOkHttpClient != null) {
                        buildNewOkHttpClient.newBuild(result.getAuth_token()); //登录成功重新创建新的OkHttp
                    } else {
                        Timber.e("LoginWithPhoneActivity-->IBuildNewOkHttpClient==null");
                    }
                })
                .flatMap(loginResult -> LoginRepo.instance().checkBindStatus())
                .subscribe(new CommonObserver<CheckBindResultBean>() {
                    @Override
                    public void onNext(CheckBindResultBean model) {
                        bindState.postValue(model.getStatus());
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bindPhoneWithLocal(String phoneNumberToken) {
        LoginRepo.instance().bindPhone(phoneNumberToken)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object model) {
                        // Posting 0 reuses the already-bound path in the observer, which marks
                        // both bindings and closes the login page.
                        bindState.postValue(0);
                    }
                });
    }
}
