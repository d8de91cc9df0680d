/*
 * Starts crash reporting once, at app start.
 */
package com.obtador.lib_common.init;

import com.obtador.lib_common.constant.CommonConstants;
import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Buggly初始化: crash reporting under the app id from CommonConstants.
 */
public class BugglyInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        // The third argument is the app's debug flag, so debug builds start the SDK in its debug
        // mode.
        CrashReport.initCrashReport(mApplication, CommonConstants.BUGGLY_APPID, AppInitManager.get().isDebug());
    }
}
