/*
 * Groups static, stateless helpers for the app's domain hosts: getters for the image, API,
 * gray-release, analytics and user-data-collection hosts. It also has entry points to apply a host
 * configuration entity, reset the domain (optionally saving it) and clear it. No fields are kept,
 * so the getters read no state set by the other methods.
 */
package com.obtador.lib_common.utils;

import com.obtador.lib_common.update.HostConfigEntity;

public class HostUtil {

    /**
     * 开启域名配置
     */
    public static void startConfigDomain(HostConfigEntity data) {

    }

    /**
     * 获取图片域名
     * @return
     */
    public static String getImageHost() {
        return "";
    }
    /**
     * 获取API域名
     * @return
     */
    public static String getApiHost() {
        return "";
    }
    /**
     * 获取灰度区分域名
     * @return
     */
    public static String getRecoveryHost() {
        return "";
    }
    /**
     * 获取神策域名
     * @return
     */
    public static String getShengCeHost() {
            return "";
    }
    /**
     * 获取用户数据采集域名
     * @return
     */
    public static String getUserDataCollectHost() {
        return "";
    }

    /**
     * 切换域名
     * @param isSave
     */
    private static void resetDomain(boolean isSave) {

    }

    public static void clearDomain() {

    }
}
