package com.taltaro.module_update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lxj.xpopup.XPopup;
import com.obtador.lib_common.update.CheckAppVersionEntity;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.taltaro.module_update.interfaces.AppDownloadListener;
import com.taltaro.module_update.interfaces.AppUpdateInfoListener;
import com.taltaro.module_update.interfaces.MD5CheckListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's updater: given the upgrade part of a version check, it tells its listeners whether
 * the app is the latest version and, when a newer one exists, asks the user over the activity in
 * front. The version check carries no package address, so "update now" can only report that the
 * download failed.
 */
public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();

    private final List<AppUpdateInfoListener> infoListeners = new ArrayList<>();
    private final List<AppDownloadListener> downloadListeners = new ArrayList<>();
    private final List<MD5CheckListener> md5CheckListeners = new ArrayList<>();
    private Application application;
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /** Watches the application's activities so the update dialog goes over the one in front. */
    public void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == application) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed.get() == activity) {
                    resumed = new WeakReference<>(null);
                }
            }
        });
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

    public AppUpdateUtils addMd5CheckListener(MD5CheckListener listener) {
        if (!md5CheckListeners.contains(listener)) {
            md5CheckListeners.add(listener);
        }
        return this;
    }

    /** upgrade: the check's "upgrade" part; null means there is nothing newer. */
    public void checkUpdate(CheckAppVersionEntity.AppVersion upgrade) {
        boolean latest = upgrade == null || !upgrade.hasNewApp();
        for (AppUpdateInfoListener listener : new ArrayList<>(infoListeners)) {
            listener.isLatestVersion(latest);
        }
        Activity activity = resumed.get();
        if (latest || activity == null || activity.isFinishing()) {
            return;
        }
        ((TwoButtonDialog) new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(new TwoButtonDialog(activity)))
                .setTitle(String.format("发现新版本%s", upgrade.getAppVersionName()))
                .setCancelText("以后再说")
                .setConfirmText("立即更新")
                .setCancelListener((popupView, view) -> popupView.dismiss())
                .setConfirmListener((popupView, view) -> {
                    popupView.dismiss();
                    for (AppDownloadListener listener : new ArrayList<>(downloadListeners)) {
                        listener.downloadFail("没有安装包地址");
                    }
                })
                .show();
    }
}
