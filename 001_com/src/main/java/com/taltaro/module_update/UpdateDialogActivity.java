package com.taltaro.module_update;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;

/**
 * The update prompt, as a see-through screen of its own so that AppUpdateUtils can show it over
 * whatever screen is in front: "update later" closes it, "update now" reports that there is no
 * package to download.
 */
public class UpdateDialogActivity extends AppCompatActivity {
    static final String EXTRA_VERSION_NAME = "version_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TwoButtonDialog) new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new TwoButtonDialog(this)))
                .setTitle(String.format("发现新版本%s", getIntent().getStringExtra(EXTRA_VERSION_NAME)))
                .setCancelText("以后再说")
                .setConfirmText("立即更新")
                .setCancelListener((popupView, view) -> {
                    popupView.dismiss();
                    finish();
                })
                .setConfirmListener((popupView, view) -> {
                    popupView.dismiss();
                    AppUpdateUtils.getInstance().downloadFail("没有安装包地址");
                    finish();
                })
                .show();
    }
}
