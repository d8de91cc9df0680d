package com.taltaro.module_update;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.obtador.lib_common.R;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.taltaro.module_update.interfaces.AppDownloadListener;
import com.taltaro.module_update.interfaces.MD5CheckListener;

/**
 * The update prompt, as a see-through screen of its own so that AppUpdateUtils can show it over
 * whatever screen is in front: "update later" closes it; "update now" downloads the package,
 * showing its progress, a failed download or a damaged package in the prompt's body, and closes
 * once the checked package goes to the installer.
 */
public class UpdateDialogActivity extends AppCompatActivity implements AppDownloadListener, MD5CheckListener {
    static final String EXTRA_VERSION_NAME = "version_name";

    private TwoButtonDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdateUtils.getInstance().addAppDownloadListener(this).addMd5CheckListener(this);
        dialog = ((TwoButtonDialog) new XPopup.Builder(this)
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
                    view.setEnabled(false);
                    AppUpdateUtils.getInstance().download();
                });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        AppUpdateUtils.getInstance().removeListener(this);
        super.onDestroy();
    }

    /** Shows text in the prompt's body; again: "update now" can be tapped again. */
    private void say(String text, boolean again) {
        TextView body = dialog.findViewById(R.id.tv_body);
        body.setVisibility(View.VISIBLE);
        body.setText(text);
        dialog.findViewById(R.id.btn_confirm).setEnabled(again);
    }

    @Override
    public void downloading(int progress) {
        say(String.format("正在下载%d%%", progress), false);
    }

    @Override
    public void downloadFail(String msg) {
        say(msg, true);
    }

    @Override
    public void fileMd5CheckSuccess() {
        finish();
    }

    @Override
    public void fileMd5CheckFail(String filePath, String filemd5) {
        say("安装包已损坏，请重新下载", true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void reDownload() {
    }

    @Override
    public void downloadStart() {
    }

    @Override
    public void downloadComplete(String path) {
    }
}
