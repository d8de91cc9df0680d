package com.obtador.lib_common.init;

import com.obtador.lib_common.utils.SettingUtils;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

import skin.support.SkinCompatManager;

/**
 * 皮肤框架初始化: starts the skin framework and, when dark mode was left on, loads the night skin
 * from the assets again.
 */
public class SkinInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        SkinCompatManager manager = SkinCompatManager.withoutActivity(mApplication);
        if (SettingUtils.isDarkMode()) {
            manager.loadSkin("night.skin", new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(String errMsg) {
                    SettingUtils.darkModeSwitch(false);
                }
            }, SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
        }
    }
}
