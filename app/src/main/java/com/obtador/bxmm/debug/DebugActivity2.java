/*
 * Debug screen that only gives BaseActivity its layout id. handleView, bindViewModel and
 * observeData are all empty, so it adds no view setup, bindings or observers of its own.
 */
package com.obtador.bxmm.debug;

import android.os.Bundle;

import com.obtador.bxmm.R;
import com.obtador.bxmm.databinding.ActivityDebug2Binding;
import com.obtador.lib_common.base.BaseActivity;

public class DebugActivity2 extends BaseActivity<ActivityDebug2Binding> {

    @Override
    public int layoutId() {
        return R.layout.activity_debug2;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {

    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData() {

    }
}
