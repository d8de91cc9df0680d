package com.obtador.lib_common.http.utils;

import android.text.TextUtils;

import com.obtador.lib_common.update.HostConfigEntity;
import com.obtador.lib_common.utils.KVUtils;

/**
 * Desc: 服务器域名。
 * <p>
 * A domain set saved by {@link #startConfigDomain} (KV key "key_host_config") wins; without one,
 * or for a host it leaves empty, every host is the default host: the system property "bxmm.host"
 * (e.g. -Dbxmm.host=http://127.0.0.1:8080, no trailing slash), or http://127.0.0.1:8080 when it
 * is unset. The recovery host is always the default host. HttpApi reads the hosts once, when it
 * is first loaded, so a new saved domain takes effect on the next start.
 */
public class HostUtil {
    private static final String KEY_HOST_CONFIG = "key_host_config";
    private static final String DEFAULT_HOST = "http://127.0.0.1:8080";

    /**
     * 开启域名配置：保存新的域名
     */
    public static void startConfigDomain(HostConfigEntity data) {
        if (data == null) {
            return;
        }
        KVUtils.putEntity(KEY_HOST_CONFIG, data);
    }

    /**
     * 清除保存的域名，恢复默认域名
     */
    public static void clearDomain() {
        KVUtils.remove(KEY_HOST_CONFIG);
    }

    /**
     * 获取API域名
     */
    public static String getApiHost() {
        HostConfigEntity saved = saved();
        return orDefault(saved == null ? null : saved.getApiUrl());
    }

    /**
     * 获取图片域名
     */
    public static String getImageHost() {
        HostConfigEntity saved = saved();
        return orDefault(saved == null ? null : saved.getImageUrl());
    }

    /**
     * 获取神策（数据上报）域名
     */
    public static String getSensorHost() {
        HostConfigEntity saved = saved();
        return orDefault(saved == null ? null : saved.getDataUrl());
    }

    /**
     * 获取用户数据采集域名
     */
    public static String getUserDataCollectHost() {
        HostConfigEntity saved = saved();
        return orDefault(saved == null ? null : saved.getReportUrl());
    }

    /**
     * 获取容灾域名（取最新域名配置用）
     */
    public static String getRecoveryHost() {
        return defaultHost();
    }

    private static HostConfigEntity saved() {
        return KVUtils.getEntity(KEY_HOST_CONFIG, HostConfigEntity.class);
    }

    private static String orDefault(String host) {
        return TextUtils.isEmpty(host) ? defaultHost() : host;
    }

    private static String defaultHost() {
        return System.getProperty("bxmm.host", DEFAULT_HOST);
    }
}
