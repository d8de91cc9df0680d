/*
 * Declares the lib-common module's startup items for the sorted path of the init manager. Each
 * item names its init class by fully qualified string rather than holding an instance, so the
 * manager creates the objects by reflection after sorting. The priority comes from the caller and
 * the table is keyed by the module coordinate, which matches the last argument of every item here.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.ChildInitTable;

public class BiaoxueAndroidLibCommonChildInitTable extends ChildInitTable {
    /**
     * The manager passes 0 for this table, placing it before the umeng table it passes 1 to.
     */
    public BiaoxueAndroidLibCommonChildInitTable(int priority) {
        this.priority = priority;
        setCoordinate("biaoxue_android:lib-common");
        // A null dependency list is set explicitly, so this table declares no other module it must
        // follow.
        setDependencies(null);
        // Items are added in class-name order, not startup order; the numeric arguments travel
        // with each item, so this order carries no meaning for the manager.
        add(new AppInitItem("com.obtador.lib_common.init.BugglyInit",1,5,"biaoxue_android:lib-common:BugglyInit","","Buggly初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.DebugInit",0,12,"biaoxue_android:lib-common:DebugInit","","调试工具初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.KVUtilsInit",1,2,"biaoxue_android:lib-common:KVUtilsInit","","KVUtils初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.OkgoInit",1,4,"biaoxue_android:lib-common:OkgoInit","","Okgo初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.RoomInit",0,7,"biaoxue_android:lib-common:RoomInit","","数据库初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.RouterInit",0,3,"biaoxue_android:lib-common:RouterInit","","Component初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.SensorsInit",0,20,"biaoxue_android:lib-common:SensorsInit","","信息采集SDK初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.SkinInit",0,13,"biaoxue_android:lib-common:SkinInit","","皮肤框架初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.SmartRefreshInit",0,8,"biaoxue_android:lib-common:SmartRefreshInit","","刷新控件初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.TimberInit",0,1,"biaoxue_android:lib-common:TimberInit","","日志库初始化","false","biaoxue_android:lib-common"));
        add(new AppInitItem("com.obtador.lib_common.init.TInit",0,6,"biaoxue_android:lib-common:TInit","","Toast初始化","false","biaoxue_android:lib-common"));
    }
}
