package com.obtador.lib_common.init;

import com.obtador.lib_common.utils.KVUtils;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

/**
 * KVUtils初始化: opens the key-value store before anything reads a setting.
 */
public class KVUtilsInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        KVUtils.init(mApplication);
    }
}
