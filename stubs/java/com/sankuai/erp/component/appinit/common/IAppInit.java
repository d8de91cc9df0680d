/* Stand-in for AppInit's IAppInit (library not served): one initialisation step of the app. The
 * dispatcher gives it the Application (setApplication) before any of the Application lifecycle
 * calls, which it forwards in the order of the sorted item list. */
package com.sankuai.erp.component.appinit.common;

import android.app.Application;
import android.content.res.Configuration;

public interface IAppInit {
    void setApplication(Application application);

    void onCreate();

    void onTerminate();

    void onConfigurationChanged(Configuration newConfig);

    void onLowMemory();

    void onTrimMemory(int level);
}
