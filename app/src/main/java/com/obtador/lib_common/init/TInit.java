/*
 * Initialises the app's toast helper with the Application at startup.
 */
package com.obtador.lib_common.init;

import com.obtador.lib_common.toast.T;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

/**
 * Toast初始化
 */
public class TInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        T.instance().init(mApplication);
    }
}
