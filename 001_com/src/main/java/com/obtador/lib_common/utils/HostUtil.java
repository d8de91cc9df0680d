package com.obtador.lib_common.utils;

import com.obtador.lib_common.update.HostConfigEntity;

public class HostUtil {

    /**
     * 开启域名配置
     */
    public static void startConfigDomain(HostConfigEntity data) {
        com.obtador.lib_common.http.utils.HostUtil.startConfigDomain(data);
    }

    /**
     * 获取图片域名
     * @return
     */
    public static String getImageHost() {
        return com.obtador.lib_common.http.utils.HostUtil.getImageHost();
    }
    /**
     * 获取API域名
     * @return
     */
    public static String getApiHost() {
        return com.obtador.lib_common.http.utils.HostUtil.getApiHost();
    }
    /**
     * 获取灰度区分域名
     * @return
     */
    public static String getRecoveryHost() {
        return com.obtador.lib_common.http.utils.HostUtil.getRecoveryHost();
    }
    /**
     * 获取神策域名
     * @return
     */
    public static String getShengCeHost() {
            return com.obtador.lib_common.http.utils.HostUtil.getSensorHost();
    }
    /**
     * 获取用户数据采集域名
     * @return
     */
    public static String getUserDataCollectHost() {
        return com.obtador.lib_common.http.utils.HostUtil.getUserDataCollectHost();
    }

    /**
     * 切换域名
     * @param isSave
     */
    private static void resetDomain(boolean isSave) {

    }

    public static void clearDomain() {
        com.obtador.lib_common.http.utils.HostUtil.clearDomain();
    }
}
