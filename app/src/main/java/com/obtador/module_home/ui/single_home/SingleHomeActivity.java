/*
 * Shows one subject's home page: the subject id and name from the Intent set the title and choose
 * the HomeSubFragment added into the container. bindViewModel fills both fields, so it must run
 * before handleView.
 */
package com.obtador.module_home.ui.single_home;

import android.os.Bundle;

import com.obtador.module_home.R;
import com.obtador.module_home.ui.home_sub.HomeSubFragment;
import com.lorbenor.module_common.base.BaseActivity;

public class SingleHomeActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_single_home;
    }

    @Override
    public void bindViewModel() {
        // A missing extra gives id 0 and a null title.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectName = getIntent().getStringExtra("subjectName");
    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle(subjectName);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, HomeSubFragment.instance(subjectId, null, true))
                .commitAllowingStateLoss();
    }

    private int subjectId;
    private String subjectName;
}
