package com.obtador.test;

import com.lzy.okgo.OkGo;
import com.obtador.lib_common.App;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.sankuai.erp.component.appinit.api.AppInitManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Dispatcher;

import skin.support.SkinCompatManager;
import timber.log.Timber;

/**
 * Robolectric keeps one class loader for all tests, so the app's process-wide singletons outlive the
 * Application it creates for each test. After each test this puts them back to a first start, as
 * a new process would have them: the init manager's lists (App.onCreate appends to them), the
 * database opened on the old app's files, the disk cache kept in its cache dir, the float-bar lists, the analytics and skin singletons,
 * the planted log trees and the shared request headers.
 */
public class FreshApp extends ExternalResource {

    @Override
    protected void after() {
        settleRequests();
        try {
            ((List<?>) field(AppInitManager.class, "mChildInitTableList").get(AppInitManager.get())).clear();
            ((List<?>) field(AppInitManager.class, "mAppInitItemList").get(AppInitManager.get())).clear();
            if (RoomInit.roomDB != null) {
                RoomInit.roomDB.close();
                RoomInit.roomDB = null;
            }
            field(Class.forName("com.taltaro.lib_sensors.core.SensorsCore"), "instance").set(null, null);
            field(SkinCompatManager.class, "sInstance").set(null, null);
            field(CacheDiskUtils.class, "sInstance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        App.getFloatBarConfigBeans(true).clear();
        App.getFloatBarConfigBeans(false).clear();
        Timber.uprootAll();
        OkGo.getInstance().getCommonHeaders().remove("Authorization");
    }

    /**
     * Lets the requests the test's app still has in flight (its start fetches, say) deliver now,
     * so that none lands in the next test's app.
     */
    private static void settleRequests() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
