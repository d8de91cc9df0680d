/*
 * Singleton that queues EventData in memory, mirrors the queue to a serialized cache file, and
 * posts batches to config.host plus Api.SENSORS_HOST with OkGo. init loads the reporting flag and
 * the cached queue, fills HeaderData for common headers, and starts a Timer that reports up to
 * maxEventNum events every timerInterval seconds on a small thread pool. A batch is removed from
 * the queue before sending and put back at the front on failure. After maxErrorTryCount failures
 * in a row, reports are skipped for about errorRecoverTime minutes. The list is guarded by
 * listLock, and report is synchronized so one request runs at a time per instance.
 */
package com.taltaro.lib_sensors.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.taltaro.lib_sensors.event.EventConfig;
import com.taltaro.lib_sensors.event.EventData;
import com.taltaro.lib_sensors.util.CommonUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import timber.log.Timber;

public final class SensorsCore {
    private static SensorsCore instance;
    /**
     * Whether events are queued and sent, kept in the isReport preference.
     */
    private boolean isReport;
    private Config config;
    private SharedPreferences preferences;
    /**
     * Pending events, oldest first, guarded by listLock; restoreFromCache replaces the whole
     * object once during init.
     */
    private ArrayList<EventData> list = new ArrayList<>();
    private final Object listLock = new Object();
    private String cacheFilePath;
    private Executor threadExecutor;
    private HeaderData headerData;
    private Context context;
    /**
     * Seconds left in the back-off period; report skips while this is positive, and the timer
     * counts it down.
     */
    private int reportErrorTime = 0;//上报错误锁
    /**
     * Failed reports since the last success.
     */
    private int reportErrorCount = 0;//上报错误锁

    public static SensorsCore getInstance() {
        if (instance == null) {
            instance = new SensorsCore();
        }
        return instance;
    }

    public void init(Context context, Config config) {
        if (context == null || config == null) {
            throw new RuntimeException();
        }
        // Once config is set, later init calls only log a warning.
        if (this.config != null) {
            Timber.w("用户画像-已经初始化过SDK了，本次无效！！！");
            return;
        }
        this.context = context;
        this.config = config;
        preferences = context.getSharedPreferences("sensors-sdk", Context.MODE_PRIVATE);
        isReport = preferences.getBoolean("isReport", true);
        // Two core threads, at most five, and a queue of ten; once all are full, new tasks are
        // dropped.
        threadExecutor = new ThreadPoolExecutor(2, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), new ThreadPoolExecutor.DiscardPolicy());
        cacheFilePath = context.getCacheDir() + "/sensorsdata";
        Timber.d("用户画像-cache path %s", cacheFilePath);
        Timber.d("用户画像-状态： %s", isReport);

        // The cache is read before the timer starts, so the first timed report can include events
        // left from an earlier run. initRetrofit reads headerData, so initData must run before it.
        restoreFromCache();
        initData();
        initRetrofit(context);
        initTimer();
    }

    private void initData() {
        // A non-empty stored loginId preference is put back into EventConfig.
        String loginId = preferences.getString("loginId", "");
        if (!TextUtils.isEmpty(loginId)) {
            EventConfig.setLoginId(loginId);
        }
        headerData = new HeaderData();
        headerData.logDeviceProducer = CommonUtil.getManufacturer();
        headerData.logDeviceVersion = CommonUtil.getModel();
        String version = "";
        if (Build.VERSION.RELEASE != null) {
            version = Build.VERSION.RELEASE;
        }
        // For example, release 13 gives android13.
        headerData.logSystemVersion = String.format("android%s", version);
        headerData.logAppVersion = CommonUtil.getAppVersionName(context);
        headerData.logPlatformChannel = TextUtils.isEmpty(config.channel) ? "unknown" : config.channel;
        headerData.logPlatformType = "1";//android
    }

    private void initRetrofit(Context context) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Log-Device-Producer", headerData.logDeviceProducer);
        headers.put("Log-Device-Version", headerData.logDeviceVersion);
        headers.put("Log-System-Version", headerData.logSystemVersion);
        headers.put("Log-App-Version", headerData.logAppVersion);
        headers.put("Log-Platform-Channel", headerData.logPlatformChannel);
        headers.put("Log-Platform-Type", headerData.logPlatformType);
        // The cast requires the context passed to init to be the Application; any other Context
        // throws ClassCastException here.
        OkGo.getInstance()
                .addCommonHeaders(headers)
                .setOkHttpClient(OkGo.getInstance().getOkHttpClient())
                .init((Application) context);
    }

    private void initTimer() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Each tick subtracts timerInterval seconds. With the defaults, a back-off of
                    // 30*60 = 1800 seconds lasts 90 ticks of 20 seconds.
                    if (reportErrorTime > 0) {
                        reportErrorTime = reportErrorTime - config.timerInterval;
                    }
                    if (isReport) {
                        reportAuto();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }, config.timerInterval * 1000, config.timerInterval * 1000);
    }


    private void removeFromList(List<EventData> list) {
        synchronized (listLock) {
            this.list.removeAll(list);
        }
        syncToCache();
    }

    private void insertFailList(List<EventData> list) {
        synchronized (listLock) {
            // Failed events go back to the front, ahead of newer ones.
            this.list.addAll(0, list);
        }
        syncToCache();
    }

    public void insert(EventData eventData) {
        // Events arriving before init or while reporting is off are dropped, not queued.
        if (!isReport) {
            return;
        }
        if (config == null) {
            return;
        }
        //如果token相同，马上移除（去除重复逻辑）
        synchronized (listLock) {
            Iterator<EventData> iterator = list.iterator();
            while (iterator.hasNext()) {
                EventData eventData1 = iterator.next();
                // Every queued event sharing the new event's outToken is removed, so the newest
                // event for a token replaces older queued ones.
                if (eventData1.outToken.equals(eventData.outToken)) {
                    iterator.remove();
                }
            }
            list.add(eventData);
        }
        syncToCache();

        Timber.d("用户画像-埋点数据：%s", eventData.toString());

    }

    private void reportAuto() {
        List<EventData> reportlist = new ArrayList<>();
        synchronized (listLock) {
            if (list.isEmpty()) {
                return;
            }
            // Copies at most maxEventNum events from the front; for example, 20 out of 35 queued,
            // leaving 15 for later ticks.
            for (int i = 0; i < config.maxEventNum; i++) {
                if (i < list.size()) {
                    reportlist.add(list.get(i));
                } else {
                    break;
                }
            }
        }
        // If the pool and its queue are full, the task is silently discarded. The events stay
        // queued because removal happens inside report.
        threadExecutor.execute(() -> report(reportlist, true));
    }

    private synchronized boolean report(List<EventData> originList, boolean removeFailList) {
        // These skipped cases return true, so the retry loop in reportAllAndReportEvent stops as
        // if the send had worked.
        if (!isReport) {
            return true;
        }
        if (reportErrorTime > 0) {
            return true;
        }
        if (originList == null) {
            return true;
        }
        if (originList.isEmpty()) {
            return true;
        }
        Timber.d("用户画像-开始数据上报 size:%s", originList.size());

        if (removeFailList) {
            //进行上报操作的数据先从数据库删掉，失败再重新插入到队列头部
            removeFromList(originList);
        }
        //request body
        Map<String, Object> postBody = new HashMap<>();
        postBody.put("event_count", originList.size());
        List<Map<String, Object>> event_list = new ArrayList<>();
        for (EventData data : originList) {
            Map<String, Object> postEventMap = new HashMap<>();
            // uuid_type is 1 with the login id, or 2 with the device id when the event has no
            // login id.
            postEventMap.put("uuid_type", TextUtils.isEmpty(data.loginId) ? 2 : 1);
            postEventMap.put("uuid", TextUtils.isEmpty(data.loginId) ? data.deviceId : data.loginId);
            postEventMap.put("out_token", data.outToken);
            postEventMap.put("event_name", data.eventName);
            postEventMap.put("repeat_type", data.eventType);
            postEventMap.put("log_time", data.time);
            postEventMap.put("info", data.data);
            event_list.add(postEventMap);
        }
        postBody.put("event_list", event_list);
        // Seconds since the epoch; the same value goes into the body and the signature.
        long timeStamp = System.currentTimeMillis() / 1000;
        postBody.put("report_time", timeStamp);
        //request header
        HttpHeaders headers = new HttpHeaders();
        // The signed string uses fixed keys and the literal word array for event_list. For
        // example, 3 events at time 1000 give event_count3event_listarrayreport_time1000app_secret
        // followed by the secret. The event contents are not part of it.
        String content = String.format("event_count%sevent_listarrayreport_time%sapp_secret%s", originList.size(), timeStamp, config.appSecret);
        Timber.d("签名  %s", CommonUtil.md5(content));
        headers.put("Log-Sign", CommonUtil.md5(content));
        headers.put("Log-App-Id", config.appId);
        try {
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(config.host + Api.SENSORS_HOST)
                    .headers(headers))
                    .upJson(new Gson().toJson(postBody));
            // execute runs synchronously on the pool thread. Only status 200 counts as success and
            // resets the failure count.
            Response response = request.execute();
            if (response.code() == 200) {
                response.close();
                reportErrorCount = 0;
                return true;
            } else {
                Timber.e("用户画像-请求失败 code:%s", response.code());
                response.close();
            }
        } catch (IOException e) {
            Timber.e(e, "用户画像-请求异常");
        }

        if (removeFailList) {
            //上报失败，重新把数据塞回数据库
            insertFailList(originList);
        }
        //次数到达就锁住一段时间
        reportErrorCount++;
        // With the default of 5, the fifth failure in a row sets reportErrorTime to
        // errorRecoverTime*60 seconds. The count is not reset here, so each later failed attempt
        // renews the back-off.
        if (reportErrorCount >= config.maxErrorTryCount) {
            reportErrorTime = config.errorRecoverTime * 60;
        }
        return false;
    }


    public void reportAllAndReportEvent(EventData eventData) {
        if (!isReport) {
            return;
        }
        if (config == null) {
            return;
        }
        threadExecutor.execute(() -> {
            List<List<EventData>> partition = new ArrayList<>();//吧list分成n个小的集合
            List<EventData> newlist = new ArrayList<>();
            synchronized (listLock) {
                for (int i = 0; i < list.size(); i++) {
                    newlist.add(list.get(i));
                    // Only full chunks of 100 are added to partition. A final shorter chunk, such
                    // as the last 50 of 250 queued events, stays queued for the timer.
                    if (newlist.size() >= 100) {
                        partition.add(newlist);
                        newlist = new ArrayList<>();
                    }
                }
            }
            for (List<EventData> l : partition) {
                // Each chunk is removed from the queue before sending and reinserted at the front
                // on failure.
                report(l, true);
            }
            //尝试上报这一个eventData 3次，不进行队列管理
            List<EventData> l = new ArrayList<>();
            l.add(eventData);
            // The single event is never queued. It is tried up to three times with removeFailList
            // false, and each failed attempt still counts toward the back-off.
            for (int i = 0; i < 3; i++) {
                if (report(l, false)) {
                    //上报成功
                    break;
                }
            }

        });
    }

    public void syncToCache() {
        threadExecutor.execute(() -> {
            ArrayList<EventData> copy;
            synchronized (listLock) {
                // A snapshot is taken under the lock so the file write runs without holding it.
                copy = new ArrayList<>(list);
            }
            // More than 50 pending events writes an empty list instead, so the cache file never
            // holds over 50 events; for example, 51 queued events leave an empty cache.
            CommonUtil.writeFile(cacheFilePath, copy.size() > 50 ? (new ArrayList<EventData>()) : copy);
        });
    }

    public void restoreFromCache() {
        Serializable serializable = CommonUtil.readFile(cacheFilePath);
        if (serializable == null) {
            return;
        }
        try {
            // Any Serializable that is not an ArrayList throws ClassCastException, which is
            // logged, and the list keeps its initial empty value. Element types are not checked by
            // this cast.
            this.list = (ArrayList<EventData>) serializable;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void closeReport() {
        if (config == null) {
            return;
        }
        if (!isReport) {
            return;
        }
        isReport = false;
        // init reads this preference back, so the choice survives restarts.
        preferences.edit().putBoolean("isReport", isReport).apply();
        Timber.d("用户画像-已关闭");
    }

    public void openReport() {
        if (config == null) {
            return;
        }
        if (isReport) {
            return;
        }
        isReport = true;
        preferences.edit().putBoolean("isReport", isReport).apply();
        Timber.d("用户画像-已开启");
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public HeaderData getHeaderData() {
        return headerData;
    }

    public static class Config {
        /**
         * Largest batch sent per timer tick.
         */
        public int maxEventNum = 20;
        /**
         * Seconds between timer ticks, and also the step by which the back-off counts down.
         */
        public int timerInterval = 20;
        /**
         * Failures in a row before the back-off starts.
         */
        public int maxErrorTryCount = 5;
        /**
         * In minutes; it is multiplied by 60 into reportErrorTime seconds.
         */
        public int errorRecoverTime = 30;//失败等速恢复的时间
        public String host;
        public String channel;
        public String appSecret;
        public String appId;
    }
}
