/*
 * Runs a version check and passes the upgrade info to AppUpdateUtils, registering this object as
 * its update-info, download and MD5 listener; of those callbacks only isLatestVersion has a body.
 * check saves isShowDialog and the activity in fields that the dialog code reads later, so a newer
 * call replaces them for replies still pending. On success it also applies the returned host
 * config when its mark is "main". On error, a non-zero code starts domain recovery: it fetches a
 * host config with a random token, checks its MD5 signature and only then applies it. A zero code
 * shows the "already latest" dialog.
 */
package com.taltaro.module_update.module;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obtador.lib_common.App;
import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.http.utils.HostUtil;
import com.obtador.lib_common.service.ICheckAppVersionProvider;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.obtador.lib_common.update.HostConfigEntity;
import com.obtador.lib_common.utils.AppUtils;
import com.obtador.lib_common.utils.CommonUtils;
import com.obtador.lib_common.utils.DeviceUtils;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.lxj.xpopup.XPopup;
import com.taltaro.module_update.AppUpdateUtils;
import com.taltaro.module_update.interfaces.AppDownloadListener;
import com.taltaro.module_update.interfaces.AppUpdateInfoListener;
import com.taltaro.module_update.interfaces.MD5CheckListener;

import java.util.UUID;

import timber.log.Timber;

/**
 * @describe 检查版本更新接口实现
 */

public class CheckAppVersionProviderImp implements ICheckAppVersionProvider, AppDownloadListener, AppUpdateInfoListener , MD5CheckListener {

    /**
     * Decides whether the "already latest" dialog appears, so a check started with false shows
     * nothing to the user.
     */
    private boolean isShowDialog;
    private Activity activity;

    @Override
    public void check(FragmentActivity activity, boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
        this.activity = activity;
        // The upgrade_type value follows the flag: "manual" when a dialog was asked for, otherwise
        // "auto".
        UpdateRepo.instance().checkAppVersion("android",
                        DeviceUtils.getIMEI(),
                        AppUtils.getAppInfo().getVersionName(),
                        CommonConstants.CHANNEL,
                        AppUtils.getAppInfo().getPackageName(),
                        isShowDialog ? "manual" : "auto")
                .subscribe(new CommonObserver<CheckAppVersionEntity>() {
                    @Override
                    public void onNext(CheckAppVersionEntity checkAppResultEntity) {
                        if (checkAppResultEntity == null) {
                            return;
                        }
                        KVUtils.put("key_pagerecorder", checkAppResultEntity.getPAGERECORDER());

                        // Initialised with the application context on every response, before the
                        // listeners are added and checkUpdate is called with the upgrade info,
                        // which may be null.
                        AppUpdateUtils.getInstance().init(App.getApp());
                        AppUpdateUtils.getInstance()
                                .addAppUpdateInfoListener(CheckAppVersionProviderImp.this)
                                .addAppDownloadListener(CheckAppVersionProviderImp.this)
                                .addMd5CheckListener(CheckAppVersionProviderImp.this)
                                .checkUpdate(checkAppResultEntity.getUpgrade());
                        //获取清醒域名
                        if (checkAppResultEntity.getHostConfig() != null && "main".equals(checkAppResultEntity.getHostConfig().getMark())) {
                            // Only a host config marked "main" is applied here; any other mark, or
                            // no config, leaves the domains unchanged.
                            HostUtil.startConfigDomain(checkAppResultEntity.getHostConfig());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Example: an ApiException with code 0 shows the dialog (if requested),
                        // while any other code, such as a network failure code, goes to domain
                        // recovery without showing a dialog.
                        if (e.code != 0) {
                            handleRecovery();
                        } else {
                            showLatestVersionDialog(activity);
                        }
                    }
                });

    }

    @Override
    public void isLatestVersion(boolean latestVersion) {
        if (latestVersion) {
            showLatestVersionDialog(activity);
        }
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
    public void downloading(int progress) {

    }

    @Override
    public void downloadComplete(String path) {

    }

    @Override
    public void downloadFail(String msg) {

    }

    @Override
    public void fileMd5CheckSuccess() {

    }

    @Override
    public void fileMd5CheckFail(String filePath, String filemd5) {

    }

    private void showLatestVersionDialog(Activity activity) {
        // The isShowDialog check sits inside the posted block, so it reads the field when the
        // block runs, not when this method was called.
        activity.runOnUiThread(() -> {
            if (!isShowDialog) {
                return;
            }
            OneButtonDialog dialog = (OneButtonDialog) new XPopup.Builder(activity)
                    .asCustom(new OneButtonDialog(activity));
            dialog.setTitle("检查更新")
                    .setBody("当前已经是最新版本啦！")
                    .setButtonClickListener((popupView, v) -> popupView.dismiss())
                    .show();
        });
    }

    /**
     * 到这里可能容灾已经失败了，去调用接口获取最新的域名信息
     */
    private void handleRecovery() {
        Timber.i("**********紧急域名恢复**********");
        // The same random token is sent as the request's t parameter and is also part of the
        // signed string, so a signature only matches a reply to this request.
        final String random = UUID.randomUUID().toString();
        UpdateRepo.instance().getHostConfig(random).subscribe(new CommonObserver<HostConfigEntity>() {
            @Override
            public void onNext(HostConfigEntity response) {
                //拼接待签名字符串
                String temp = String.format("%s##%s##%s##%s##%s##%s##%s", response.getApiUrl(), response.getImageUrl(),
                        response.getDataUrl(), response.getReportUrl(), response.getMark(), random, "SIGN_SALT_PLACEHOLDER");
                // The expected sign is the MD5 of apiUrl, imageUrl, dataUrl, reportUrl, mark, the
                // random token and the salt, joined with "##" in that order; any change to the
                // order or separator makes every check fail.
                String md5String = CommonUtils.md5(temp);
                //md5验证
                if (!response.getSign().equals(md5String)) {
                    // A signature mismatch only logs and returns, so the current domains are kept.
                    Timber.e("容灾域名接口签名信息校验失败");
                    return;
                }
                //启动构建域名
                HostUtil.startConfigDomain(response);
            }
        });
    }
}
