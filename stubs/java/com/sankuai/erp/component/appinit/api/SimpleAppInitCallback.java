/* Stand-in for AppInit's SimpleAppInitCallback (library not served): an AppInitCallback with
 * defaults: not debug, no ordering map (the manager's own item list is used), and nothing done at
 * the start and the end. */
package com.sankuai.erp.component.appinit.api;

import com.sankuai.erp.component.appinit.common.AppInitCallback;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

import java.util.List;
import java.util.Map;

public class SimpleAppInitCallback implements AppInitCallback {
    @Override
    public void onInitStart(boolean isMainProcess, String processName) {
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public Map<String, String> getCoordinateAheadOfMap() {
        return null;
    }

    @Override
    public void onInitFinished(boolean isMainProcess, String processName, List<ChildInitTable> childInitTableList,
                               List<AppInitItem> appInitItemList) {
    }
}
