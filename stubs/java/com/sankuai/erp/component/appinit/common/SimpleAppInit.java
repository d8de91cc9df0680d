/* Stand-in for AppInit's SimpleAppInit (library not served): a base for init classes. It keeps
 * the Application the dispatcher hands over (mApplication / getApplication()) and does nothing in
 * the lifecycle calls a subclass leaves alone. Whether an init runs in a process is decided by its
 * item's process flag, not here (see AppInitItem.process). */
package com.sankuai.erp.component.appinit.common;

import android.app.Application;
import android.content.res.Configuration;

public abstract class SimpleAppInit implements IAppInit {
    protected Application mApplication;

    @Override
    public void setApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
