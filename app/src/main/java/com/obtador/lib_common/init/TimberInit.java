package com.obtador.lib_common.init;

import com.obtador.lib_common.log.CrashReportingTree;
import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

import timber.log.Timber;

/**
 * 日志库初始化: a debug build logs everything to logcat, a release build keeps only warnings and
 * errors for crash reporting.
 */
public class TimberInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        if (AppInitManager.get().isDebug()) {
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new CrashReportingTree());
        }
    }
}
