/*
 * Shows the about-us screen by giving BaseActivity its layout id and setting the title in
 * handleView. The bindViewModel and observeData hooks are left empty, so there is no data loading.
 */
package com.obtador.bxmm.debug;

import android.os.Bundle;

import com.obtador.bxmm.R;
import com.obtador.bxmm.databinding.ActivityAboutUsBinding;
import com.obtador.lib_common.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    public int layoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("关于我们");
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData() {

    }
}
