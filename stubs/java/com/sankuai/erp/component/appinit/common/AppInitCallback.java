/* Stand-in for AppInit's AppInitCallback (library not served): what the app tells and is told by
 * AppInitManager.init. */
package com.sankuai.erp.component.appinit.common;

import java.util.List;
import java.util.Map;

public interface AppInitCallback {
    void onInitStart(boolean isMainProcess, String processName);

    boolean isDebug();

    /** Extra "coordinate → coordinate it must run before" pairs; null or empty keeps the manager's own list. */
    Map<String, String> getCoordinateAheadOfMap();

    void onInitFinished(boolean isMainProcess, String processName, List<ChildInitTable> childInitTableList,
                        List<AppInitItem> appInitItemList);
}
