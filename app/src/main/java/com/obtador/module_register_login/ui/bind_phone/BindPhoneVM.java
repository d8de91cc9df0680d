/*
 * Holds the phone and code typed on the bind screen and runs the repository calls for sending a
 * code and binding. sendMsgCode posts State 0 on success and State 3 on error to sendMsgState.
 * Both bind methods post State 0 to bindPhoneState after setting the local bind flag. Neither bind
 * method posts a failure state.
 */
package com.obtador.module_register_login.ui.bind_phone;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtador.lib_common.http.callback.State;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_register_login.data.LoginRepo;

public class BindPhoneVM extends ViewModel {

    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<String> msgCode = new MutableLiveData<>();
    /**
     * Label text for the send button; the activity's countdown rewrites it each second and
     * restores a resend label at the end.
     */
    public ObservableField<String> resendCode = new ObservableField<>("获取验证码");

    /**
     * Package-private so only the activity in this package observes these send and bind outcomes.
     */
    MutableLiveData<State> sendMsgState = new MutableLiveData<>();
    MutableLiveData<State> bindPhoneState = new MutableLiveData<>();

    /**
     * Sends a code to the current phone value; the activity only calls this once isPhoneEnable has
     * enabled the button.
     */
    public void sendMsgCode() {
        LoginRepo.instance().sendMsgInLogined(phone.getValue())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        sendMsgState.postValue(new State(3, e));
                    }

                    @Override
                    public void onNext(Object o) {
                        sendMsgState.postValue(new State(0));
                    }
                });
    }

    /**
     * Binds using the typed phone and the six-character code that the activity's checks require
     * before enabling the button.
     */
    public void bindPhone() {
        LoginRepo.instance().bindPhone(phone.getValue(), msgCode.getValue())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Sets the local bind flag before posting success.
                        SettingUtils.setBindPhone(true);
                        bindPhoneState.postValue(new State(0));
                    }
                });
    }

    /**
     * Binds with the one-tap token instead of a phone and code, and reports success the same way
     * as bindPhone.
     */
    public void bindPhoneWithLocal(String token) {
        LoginRepo.instance().bindPhone(token)
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        SettingUtils.setBindPhone(true);
                        bindPhoneState.postValue(new State(0));
                    }
                });
    }
}
