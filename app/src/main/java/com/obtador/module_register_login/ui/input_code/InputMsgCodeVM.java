/*
 * Holds the state of the verification-code screen. resendCode backs the resend button label
 * through data binding, while loginState and sendMsgState are LiveData that the activity observes.
 * loginWithCode sends the phone and code to LoginRepo. On success it passes the returned tokens to
 * the login-success service, hands the auth token to the HTTP client builder, then posts State(0).
 * reSendMsgCode requests a new code and posts State(0) on success or State(3, error) on failure.
 */
package com.obtador.module_register_login.ui.input_code;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.data.response.LoginResult;
import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.ILoginSuccess;
import com.obtador.module_register_login.data.LoginRepo;
import com.obtador.module_register_login.data.response.MsgCodeBean;
import com.xiaojinzi.component.impl.service.ServiceManager;

public class InputMsgCodeVM extends ViewModel {

    public ObservableField<String> resendCode = new ObservableField<>();

    /**
     * Set before a login request and cleared in onNext or onError, so only one login request runs
     * at a time.
     */
    private boolean hasSendMsgCode;

    MutableLiveData<State> loginState = new MutableLiveData<>();
    MutableLiveData<State> sendMsgState = new MutableLiveData<>();

    void loginWithCode(String phone, String msgCode) {
        if (hasSendMsgCode)
            return;
        hasSendMsgCode = true;
        LoginRepo.instance().loginWithCode(phone, msgCode)
                .subscribe(new CommonObserver<LoginResult>() {
                    @Override
                    public void onNext(LoginResult loginSuccess) {
                        hasSendMsgCode = false;

                        // Both services are looked up at runtime and may be null; a missing
                        // service simply skips that step.
                        ILoginSuccess loginSuccessService = ServiceManager.get(ILoginSuccess.class);
                        if (loginSuccessService != null) {
                            loginSuccessService.execute(true,
                                    true,
                                    loginSuccess.getRefresh_token(),
                                    loginSuccess.getAuth_token(),
                                    loginSuccess.getOpenid(),
                                    loginSuccess.getPAGERECORDER());
                        }
                        IBuildNewOkHttpClient buildNewOkHttpClient = ServiceManager.get(IBuildNewOkHttpClient.class);
                        if (buildNewOkHttpClient != null) {
                            // The client is rebuilt with the new auth token before loginState is
                            // posted, so this happens before the activity opens the main screen.
                            buildNewOkHttpClient.newBuild(loginSuccess.getAuth_token());
                        }

                        // postValue delivers the state to observers on the main thread whichever
                        // thread runs this callback.
                        loginState.postValue(new State(0));
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        hasSendMsgCode = false;
                    }
                });
    }

    void reSendMsgCode(String phone) {
        LoginRepo.instance().sendMsgCode(phone, 6)
                .subscribe(new CommonObserver<MsgCodeBean>() {
                    @Override
                    public void onNext(MsgCodeBean o) {
                        sendMsgState.postValue(new State(0));
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The activity only reacts to state 0, so this error state is not acted on
                        // there.
                        sendMsgState.postValue(new State(3, e));
                    }
                });
    }

}
