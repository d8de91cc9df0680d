package com.obtador.lib_common.init;

import com.sankuai.erp.component.appinit.common.SimpleAppInit;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;

/**
 * 皮肤框架初始化: starts the skin framework with the AppCompat and ConstraintLayout inflaters, and
 * loads again the skin that was in use when the app last ran (the night skin when dark mode was on).
 */
public class SkinInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        SkinCompatManager.withoutActivity(mApplication)
                .addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinConstraintViewInflater())
                .loadSkin();
    }
}
