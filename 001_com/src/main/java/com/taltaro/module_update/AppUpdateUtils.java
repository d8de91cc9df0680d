package com.taltaro.module_update;

import android.content.Context;
import android.content.Intent;

import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.taltaro.module_update.interfaces.AppDownloadListener;
import com.taltaro.module_update.interfaces.AppUpdateInfoListener;
import com.taltaro.module_update.interfaces.MD5CheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's updater: given the upgrade part of a version check, it tells its listeners whether
 * the app is the latest version and, when a newer one exists, asks the user in its own dialog
 * screen (UpdateDialogActivity), whatever screen is in front. The version check carries no
 * package address, so "update now" can only report that the download failed.
 */
public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private final List<AppUpdateInfoListener> infoListeners = new ArrayList<>();
    private final List<AppDownloadListener> downloadListeners = new ArrayList<>();
    private Context context;

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        if (!infoListeners.contains(listener)) {
            infoListeners.add(listener);
        }
        return this;
    }

    public AppUpdateUtils addAppDownloadListener(AppDownloadListener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
        return this;
    }

    /** Nothing is downloaded here, so there is never a package whose MD5 to check. */
    public AppUpdateUtils addMd5CheckListener(MD5CheckListener listener) {
        return this;
    }

    /** upgrade: the check's "upgrade" part; null means there is nothing newer. */
    public void checkUpdate(CheckAppVersionEntity.AppVersion upgrade) {
        boolean latest = upgrade == null || !upgrade.hasNewApp();
        for (AppUpdateInfoListener listener : new ArrayList<>(infoListeners)) {
            listener.isLatestVersion(latest);
        }
        if (!latest) {
            context.startActivity(new Intent(context, UpdateDialogActivity.class)
                    .putExtra(UpdateDialogActivity.EXTRA_VERSION_NAME, upgrade.getAppVersionName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The user asked to update, but there is no package to fetch. */
    void downloadFail(String msg) {
        for (AppDownloadListener listener : new ArrayList<>(downloadListeners)) {
            listener.downloadFail(msg);
        }
    }
}
