/* Stand-in for AppInit's AppInitDispatcher (library not served): forwards the Application's
 * lifecycle calls to the init items, in the order of the list it is given.
 * An item runs in this process when its process flag is AppInitItem.PROCESS_ALL (1), or when it is
 * AppInitItem.PROCESS_MAIN (0) and this is the main process; items marked onlyForDebug run only
 * when AppInitManager says isDebug(); items without an instance are skipped (logged). Each item that
 * runs gets the Application (setApplication) before its onCreate. */
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

import com.sankuai.erp.component.appinit.common.AppInitCommonUtils;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.AppInitLogger;

import java.util.ArrayList;
import java.util.List;

public class AppInitDispatcher {
    private final List<AppInitItem> mItems = new ArrayList<>();

    public AppInitDispatcher(List<AppInitItem> appInitItemList) {
        boolean mainProcess = AppInitApiUtils.isMainProcess();
        boolean debug = AppInitApiUtils.isDebug();
        for (AppInitItem item : appInitItemList) {
            if (item.process == AppInitItem.PROCESS_MAIN && !mainProcess) {
                continue;
            }
            if (item.onlyForDebug && !debug) {
                continue;
            }
            if (item.appInit == null) {
                AppInitLogger.e("no instance of " + item.appInitClassName + ", skipped");
                continue;
            }
            mItems.add(item);
        }
    }

    public void onCreate() {
        Application application = AppInitApiUtils.getApplication();
        for (AppInitItem item : mItems) {
            item.appInit.setApplication(application);
        }
        for (AppInitItem item : mItems) {
            AppInitCommonUtils.timeStr(item.coordinate + " onCreate ", () -> item.appInit.onCreate());
        }
    }

    public void onTerminate() {
        for (AppInitItem item : mItems) {
            item.appInit.onTerminate();
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
        for (AppInitItem item : mItems) {
            item.appInit.onConfigurationChanged(configuration);
        }
    }

    public void onLowMemory() {
        for (AppInitItem item : mItems) {
            item.appInit.onLowMemory();
        }
    }

    public void onTrimMemory(int level) {
        for (AppInitItem item : mItems) {
            item.appInit.onTrimMemory(level);
        }
    }
}
