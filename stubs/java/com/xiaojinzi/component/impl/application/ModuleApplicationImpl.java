/* Stand-in for Component's ModuleApplicationImpl (router library com.xiaojinzi.component, not
 * served): base of the generated <Host>ModuleApplicationGeneratedDefault tables, whose onCreate
 * registers the host with every center and whose onDestroy unregisters it. */
package com.xiaojinzi.component.impl.application;

import android.app.Application;

public abstract class ModuleApplicationImpl {

    public abstract String getHost();

    public void initList() {
    }

    public void onCreate(Application application) {
    }

    public void onDestroy() {
    }
}
