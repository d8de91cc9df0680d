/*
 * Shows a static screen titled "软件下载" from its layout. It has no view model, so bindViewModel and
 * observeData are empty.
 */
package com.obtador.module_mine.ui.download_software;

import android.os.Bundle;

import com.obtador.module_mine.R;
import com.lorbenor.module_common.base.BaseActivity;

/**
 * 软件下载
 */
public class DownloadSoftwareActivity extends BaseActivity {
    @Override
    public int layoutId() {
        return R.layout.activity_download_software;
    }

    @Override
    public void handleView(Bundle savedInstanceState) {
        setActivityTitle("软件下载");
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public void observeData(Bundle savedInstanceState) {

    }
}
