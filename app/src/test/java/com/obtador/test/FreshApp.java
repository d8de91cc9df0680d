package com.obtador.test;

import androidx.core.content.FileProvider;

import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.lzy.okgo.OkGo;
import com.obtador.lib_common.App;
import com.obtador.lib_common.init.RoomInit;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.video.DownloadService;
import com.obtador.lib_common.video.VideoProgressHandler;
import com.sankuai.erp.component.appinit.api.AppInitManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Dispatcher;
import skin.support.SkinCompatManager;
import timber.log.Timber;

/**
 * Robolectric keeps one class loader for all tests, so the app's process-wide singletons outlive the
 * Application it creates for each test. After each test this puts them back to a first start, as
 * a new process would have them: the init manager's lists (App.onCreate appends to them), the
 * database opened on the old app's files, the disk cache kept in its cache dir, the float-bar
 * lists, the analytics and skin singletons, the download service's STS and downloader (set up on the
 * old app's download folder) with the downloader's own instance, the file provider's cached roots,
 * the progress timers of lesson pages left open, the planted log trees and the shared request
 * headers.
 */
public class FreshApp extends ExternalResource {

    @Override
    protected void after() {
        // A request still in flight would answer into the next test's app: cancel it, and let what
        // its end posts to the main thread run here, while this test's app is still up.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 2000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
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
            DownloadService.courseSts = null;
            field(DownloadService.class, "downloadManager").set(null, null);
            field(AliyunDownloadManager.class, "instance").set(null, null);
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A new process has no timers: the progress ticks of lesson pages the test left open end
        // here, or they would write their old positions into the next test's progress cache.
        try {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().equals("java.util.TimerThread")) {
                    Object queue = field(thread.getClass(), "queue").get(thread);
                    for (Object task : (Object[]) field(queue.getClass(), "queue").get(queue)) {
                        if (task != null && VideoProgressHandler.class.equals(task.getClass().getEnclosingClass())) {
                            ((TimerTask) task).cancel();
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        App.getFloatBarConfigBeans(true).clear();
        App.getFloatBarConfigBeans(false).clear();
        Timber.uprootAll();
        OkGo.getInstance().getCommonHeaders().remove("Authorization");
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
