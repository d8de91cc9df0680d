/*
 * Declares the lib-common module's items for the app-init framework. The constructor stores the
 * priority, tags the table with the module coordinate, and passes null dependencies. It then adds
 * nine AppInitItem entries. Each entry gives an init class by its fully qualified name as a
 * string, two integers, an item id, a description and the owning coordinate.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

/**
 * The table of all AppInit for
 *
 * @see  biaoxue_android-master:lib-common
 */
public class BiaoxueAndroidMasterLibCommonChildInitTable extends ChildInitTable {
    public BiaoxueAndroidMasterLibCommonChildInitTable(int priority) {
        // The priority is stored exactly as the caller passes it, with no range check.
        this.priority = priority;
        setCoordinate("biaoxue_android-master:lib-common");
        setDependencies(null);
        // Init classes are named only by string, with no import tying them to this table, so
        // renaming or moving a class means changing this literal too.
        add(new AppInitItem("com.obtador.lib_common.init.BugglyInit", 1, 5, "biaoxue_android-master:lib-common:BugglyInit", "", "Buggly初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.DebugInit", 0, 12, "biaoxue_android-master:lib-common:DebugInit", "", "调试工具初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.KVUtilsInit", 1, 2, "biaoxue_android-master:lib-common:KVUtilsInit", "", "KVUtils初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.OkgoInit", 1, 4, "biaoxue_android-master:lib-common:OkgoInit", "", "Okgo初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.RoomInit", 0, 7, "biaoxue_android-master:lib-common:RoomInit", "", "数据库初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.RouterInit", 0, 3, "biaoxue_android-master:lib-common:RouterInit", "", "Component初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.SmartRefreshInit", 0, 8, "biaoxue_android-master:lib-common:SmartRefreshInit", "", "刷新控件初始化", "false", "biaoxue_android-master:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.TimberInit", 0, 1, "biaoxue_android-master:lib-common:TimberInit", "", "日志库初始化", "false", "biaoxue_android-master:lib-common"));
        // Each item id is the coordinate plus the class's simple name, and the last argument
        // repeats the coordinate given to setCoordinate.
        add(new AppInitItem("com.obtador.lib_common.init.TInit", 0, 6, "biaoxue_android-master:lib-common:TInit", "", "Toast初始化", "false", "biaoxue_android-master:lib-common"));

    }
}
