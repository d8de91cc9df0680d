/* Stand-in for Component's ModuleServiceImpl (router library com.xiaojinzi.component, not
 * served): base of the generated <Host>ServiceGenerated tables; onCreate registers the host's
 * services with ServiceManager, onDestroy removes them. */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

public abstract class ModuleServiceImpl {

    public abstract String getHost();

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }
}
