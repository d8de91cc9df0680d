/*
 * Declares the module-social table for the app-init framework. It records the priority and
 * coordinate, passes null dependencies and adds a single item naming com.obtador.SocialApp.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

/**
 * The table of all AppInit for
 *
 * @see  biaoxue_android-master:module-social
 */
public class BiaoxueAndroidMasterModuleSocialChildInitTable extends ChildInitTable {
    public BiaoxueAndroidMasterModuleSocialChildInitTable(int priority) {
        this.priority = priority;
        setCoordinate("biaoxue_android-master:module-social");
        setDependencies(null);
        // SocialApp is named only by this string, so renaming it requires updating the literal.
        add(new AppInitItem("com.obtador.SocialApp", 1, 10, "biaoxue_android-master:module-social:SocialApp", "", "社会化组件初始化", "false", "biaoxue_android-master:module-social"));

    }
}
