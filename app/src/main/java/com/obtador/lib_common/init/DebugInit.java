package com.obtador.lib_common.init;

import android.os.StrictMode;

import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

/**
 * 调试工具初始化: in a debug build, StrictMode logs disk and network work on the main thread.
 */
public class DebugInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        if (AppInitManager.get().isDebug()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        }
    }
}
