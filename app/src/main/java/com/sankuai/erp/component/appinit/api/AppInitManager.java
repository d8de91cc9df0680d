/*
 * Registers the app's startup tasks and forwards Application lifecycle events to them through a
 * single shared manager. init must run first: it stores the application and callback, fills the
 * module tables and a hand-built item list, optionally replaces that list with a sorted one, and
 * then builds the dispatcher. The onCreate step runs straight after, and the other public
 * lifecycle methods use the dispatcher built in init, so they are only valid once init has
 * returned.
 */
package com.sankuai.erp.component.appinit.api;

import android.app.Application;
import android.content.res.Configuration;

import com.obtador.SocialApp;
import com.obtador.lib_common.init.BugglyInit;
import com.obtador.lib_common.init.DebugInit;
import com.obtador.lib_common.init.KVUtilsInit;
import com.obtador.lib_common.init.OkgoInit;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.init.RouterInit;
import com.obtador.lib_common.init.SensorsInit;
import com.obtador.lib_common.init.SkinInit;
import com.obtador.lib_common.init.SmartRefreshInit;
import com.obtador.lib_common.init.TInit;
import com.obtador.lib_common.init.TimberInit;
import com.sankuai.erp.component.appinit.common.AppInitCallback;
import com.sankuai.erp.component.appinit.common.AppInitCommonUtils;
import com.sankuai.erp.component.appinit.common.AppInitItem;
import com.sankuai.erp.component.appinit.common.AppInitLogger;
import com.sankuai.erp.component.appinit.common.ChildInitTable;
import com.sankuai.erp.component.appinit.common.IAppInit;
import com.sankuai.erp.component.appinit.generated.BiaoxueAndroidLibCommonChildInitTable;
import com.sankuai.erp.component.appinit.generated.BiaoxueAndroidModuleUmengChildInitTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppInitManager {
    /**
     * Per-module tables whose items name their init class by string; they are only read when a
     * coordinate map forces the sorted path in init.
     */
    private List<ChildInitTable> mChildInitTableList = new ArrayList<>();
    /**
     * Starts as the hand-built list with live instances, and is replaced wholesale when init takes
     * the sorting path.
     */
    private List<AppInitItem> mAppInitItemList = new ArrayList<>();
    private Application mApplication;
    private AppInitDispatcher mAppInitDispatcher;
    /**
     * Passed to the sort as its first argument and reset to true on every injection.
     */
    private boolean mAbortOnNotExist = true;
    private AppInitCallback mAppInitCallback;
    /**
     * Copied from the callback during init, so isDebug reports false until init has run.
     */
    private boolean mIsDebug;


    private AppInitManager() {
    }

    /**
     * Lazy holder idiom: the JVM creates INSTANCE on first access to SingletonHolder, so no
     * locking is needed.
     */
    public static AppInitManager get() {
        return AppInitManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppInitManager INSTANCE = new AppInitManager();
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public Application getApplication() {
        return mApplication;
    }

    private void injectChildInitTableList() {
        // Table priorities 0 and 1 follow the order the tables are added here.
        mAbortOnNotExist = true;
        mChildInitTableList.add(new BiaoxueAndroidLibCommonChildInitTable(0));
        mChildInitTableList.add(new BiaoxueAndroidModuleUmengChildInitTable(1));
    }

    /**
     * Each item holds a ready instance, so this list can be dispatched without reflection when no
     * coordinate map is supplied; the entries mirror the generated tables but in a different
     * order.
     */
    private void injectAppInitItemList() {
        mAppInitItemList.add(new AppInitItem(new TimberInit(),0,1,"biaoxue_android:lib-common:TimberInit","","日志库初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new KVUtilsInit(),1,2,"biaoxue_android:lib-common:KVUtilsInit","","KVUtils初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new RouterInit(),0,3,"biaoxue_android:lib-common:RouterInit","","Component初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new OkgoInit(),1,4,"biaoxue_android:lib-common:OkgoInit","","Okgo初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new BugglyInit(),1,5,"biaoxue_android:lib-common:BugglyInit","","Buggly初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new TInit(),0,6,"biaoxue_android:lib-common:TInit","","Toast初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new RoomInit(),0,7,"biaoxue_android:lib-common:RoomInit","","数据库初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new SmartRefreshInit(),0,8,"biaoxue_android:lib-common:SmartRefreshInit","","刷新控件初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new DebugInit(),0,12,"biaoxue_android:lib-common:DebugInit","","调试工具初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new SkinInit(),0,13,"biaoxue_android:lib-common:SkinInit","","皮肤框架初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new SensorsInit(),0,20,"biaoxue_android:lib-common:SensorsInit","","信息采集SDK初始化","false","biaoxue_android:lib-common"));
        mAppInitItemList.add(new AppInitItem(new SocialApp(),1,10,"biaoxue_android:module-umeng:SocialApp","","社会化组件初始化","false","biaoxue_android:module-umeng"));
    }

    public void init(Application application, AppInitCallback appInitCallback) {
        mApplication = application;
        mAppInitCallback = appInitCallback;
        // The start notice reaches the callback before the debug flag or logger are set up.
        appInitCallback.onInitStart(AppInitApiUtils.isMainProcess(), AppInitApiUtils.getProcessName());
        mIsDebug = mAppInitCallback.isDebug();
        AppInitLogger.sLogger = new Logger();
        // Tables must be filled before the sort below reads them; the item list is filled too, but
        // is discarded if sorting happens.
        injectChildInitTableList();
        injectAppInitItemList();

        AppInitCommonUtils.timeStr("initSort ", () -> {
            // 1.合并配置的排序
            Map<String, String> coordinateAheadOfMap = mAppInitCallback.getCoordinateAheadOfMap();
            // With a null or empty map the hand-built list goes to the dispatcher unchanged and
            // the tables are not consulted.
            if (coordinateAheadOfMap != null && !coordinateAheadOfMap.isEmpty()) {
                // 2.自动排序 "根据依赖构建顺序"
                mAppInitItemList =
                    AppInitCommonUtils.sortAppInitItem(mAbortOnNotExist, mChildInitTableList, coordinateAheadOfMap, new StringBuilder());

                // 3.反射赋值
                for (AppInitItem appInitItem : mAppInitItemList) {
                    try {
                        // Table items carry only a class name, so each instance is created here
                        // through its no-argument constructor.
                        appInitItem.appInit = (IAppInit)Class.forName(appInitItem.appInitClassName).newInstance();
                    } catch (Exception e) {
                        // A class that cannot be loaded or created is only printed and the loop
                        // moves on, so one failure does not stop the other items.
                        e.printStackTrace();
                    }
                }
            }

            // 4.实例化分发器
            mAppInitDispatcher = new AppInitDispatcher(mAppInitItemList);
        });

        // 5.分发application的onCreate
        onCreate();
    }


    /**
     * Runs only from init, after the dispatcher exists.
     */
    private void onCreate() {
        AppInitCommonUtils.timeStr("总的 onCreate ", () -> {
            mAppInitDispatcher.onCreate();
        });
        // The callback gets shallow copies, so adding or removing entries there leaves the
        // manager's own lists untouched.
        mAppInitCallback
            .onInitFinished(AppInitApiUtils.isMainProcess(), AppInitApiUtils.getProcessName(), new ArrayList<>(mChildInitTableList),
                new ArrayList<>(mAppInitItemList));
    }

    public void onTerminate() {
        AppInitCommonUtils.timeStr("总的 onTerminate ", () -> {
            mAppInitDispatcher.onTerminate();
        });
    }

    public void onConfigurationChanged(final Configuration configuration) {
        AppInitCommonUtils.timeStr("总的 onConfigurationChanged ", () -> {
            mAppInitDispatcher.onConfigurationChanged(configuration);
        });
    }

    public void onLowMemory() {
        AppInitCommonUtils.timeStr("总的 onLowMemory ", () -> {
            mAppInitDispatcher.onLowMemory();
        });
    }

    public void onTrimMemory(final int level) {
        AppInitCommonUtils.timeStr("总的 onTrimMemory ", () -> {
            mAppInitDispatcher.onTrimMemory(level);
        });
    }
}
