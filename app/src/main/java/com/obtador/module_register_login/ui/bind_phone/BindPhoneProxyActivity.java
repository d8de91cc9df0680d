/*
 * Activity that only inflates the bind-phone layout and leaves every BaseActivity hook empty, so
 * it attaches no view model, observers or listeners.
 */
package com.obtador.module_register_login.ui.bind_phone;

import android.os.Bundle;

import com.obtador.module_register_login.R;
import com.lorbenor.module_common.base.BaseActivity;

public class BindPhoneProxyActivity extends BaseActivity {
    @Override
    public int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {

    }
}
