/*
 * Takes an SMS verification code for the phone number passed in the "phone" extra. Filling the
 * code field calls InputMsgCodeVM.loginWithCode, and a loginState of 0 opens the main screen. A
 * countdown driven by a self-rescheduling Handler message updates the resend label once a second.
 * When it ends, it re-enables resend and shows the service-contact row. canClickResend and
 * sumTimeDown are shared by the resend click handler and the countdown, and a resend clears the
 * flag and starts the countdown again.
 */
package com.obtador.module_register_login.ui.input_code;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.ViewOnClickListener;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.databinding.ActivityInputMsgCodeBinding;
import com.lorbenor.module_common.RouterApi;
import com.lorbenor.module_common.base.BaseActivity;
import com.jkb.vcedittext.VerificationAction;
import com.xiaojinzi.component.impl.Router;

public class InputMsgCodeActivity extends BaseActivity<ActivityInputMsgCodeBinding> {
    private String phone = "";
    /**
     * Stays false until a countdown finishes, so resend is blocked from the moment the screen
     * opens.
     */
    private boolean canClickResend;

    private final int MSG_CODE = 100;
    /**
     * Seconds left on the countdown. It is reset to 60 when the countdown ends and when the
     * activity is destroyed.
     */
    private int sumTimeDown = 60;
    private Handler timeDownHandler;

    @Override
    public int layoutId() {
        return R.layout.activity_input_msg_code;
    }

    @Override
    public void bindViewModel() {
        binding.setVm(new ViewModelProvider(this).get(InputMsgCodeVM.class));
    }

    @Override
    public void observeData(Bundle savedInstanceState) {
        binding.getVm().loginState.observe(this, state -> {
            if (state.getState() == 0) {
                Router.withApi(RouterApi.class).skipMainActivity(InputMsgCodeActivity.this, null);
            }
        });
        binding.getVm().sendMsgState.observe(this, state -> {
            if (state.getState() == 0) {
                T.show("发送成功");
            }
        });
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null){
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            phone = intent.getStringExtra("phone");
        }
        binding.tvPhone.setText(phone);
        // The countdown starts on entry, so resend is locked until it first runs out.
        timeDown();

        binding.tvConnectService.setOnClickListener(v -> {
        });

        binding.msgCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The view model ignores repeat calls while a login request is still pending.
                binding.getVm().loginWithCode(phone, s.toString());
            }
        });

        binding.btnResend.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (canClickResend) {
                    // The flag is cleared before resending, so further taps during the new
                    // countdown only show the wait toast.
                    canClickResend = false;
                    binding.getVm().reSendMsgCode(phone);
                    timeDown();
                } else {
                    T.show("请稍后再试");
                }
            }
        });
    }

    /**
     * Creates the Handler once, then posts one immediate message. Each message decrements the
     * count and reschedules itself 1000 ms later while the count is above zero. The first message
     * turns 60 into 59 and shows "(59s)". The 60th message, about 59 s later, reaches 0, resets
     * the count to 60, restores the plain label and enables resend.
     */
    private void timeDown() {
        if (timeDownHandler == null) {
            timeDownHandler = new Handler(msg -> {
                if (MSG_CODE == msg.what) {
                    sumTimeDown--;
                    if (sumTimeDown > 0) {
                        timeDownHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
                        binding.getVm().resendCode.set("重新发送"+"(" + sumTimeDown+"s" + ")");
                    }else {
                        canClickResend = true;
                        sumTimeDown = 60;
                        binding.getVm().resendCode.set("重新发送");
                        binding.llService.setVisibility(View.VISIBLE);
                    }
                    // Returning true marks the message as handled; other message codes fall
                    // through as unhandled.
                    return true;
                }
                return false;
            });
        }
        timeDownHandler.sendEmptyMessage(MSG_CODE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sumTimeDown = 60;
        if (timeDownHandler != null) {
            // Removing all pending messages stops the self-rescheduling loop, which would
            // otherwise keep touching the binding after destroy.
            timeDownHandler.removeCallbacksAndMessages(null);
        }
    }
}
