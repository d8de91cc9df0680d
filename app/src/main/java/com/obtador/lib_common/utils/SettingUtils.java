/*
 * Keeps the login, binding, dark-mode and app-rating flags as booleans in the default KVUtils
 * store, with one fixed key per flag and each getter reading the same key its setter writes.
 */
package com.obtador.lib_common.utils;

/**
 * Desc: 用户配置
 */
public class SettingUtils {

    /**
     * 是否已经登陆
     */
    public static boolean isLogin() {
        // The Boolean default makes KVUtils.get decode a bool, so the Object result can be cast to
        // boolean; false means the flag was never set.
        return (boolean) KVUtils.get("key_is_login", false);
    }

    /**
     * 设置已登录
     */
    public static void setLogin(boolean isLogin) {
        KVUtils.put("key_is_login", isLogin);
    }

    /**
     * 是否已绑定手机
     */
    public static boolean isBindPhone() {
        return (boolean) KVUtils.get("key_bind_phone", false);
    }

    /**
     * 设置已绑定手机
     */
    public static void setBindPhone(boolean isBind) {
        KVUtils.put("key_bind_phone", isBind);
    }

    /**
     * 是否登录下绑定微信
     */
    public static boolean isBindWeixin() {
        return (boolean) KVUtils.get("key_bind_weixin", false);
    }

    /**
     * 设置已绑定微信
     */
    public static void setBindWeixin(boolean isBind) {
        KVUtils.put("key_bind_weixin", isBind);
    }

    /**
     * 设置强制绑定手机
     */
    public static void isForceBindPhone(boolean isForce) {
        // Writes the flag that getForceBindPhone reads.
        KVUtils.put("key_force_bind_phone", isForce);
    }

    /**
     * 获取强制绑定手机
     */
    public static boolean getForceBindPhone() {
        return (boolean) KVUtils.get("key_force_bind_phone", false);
    }

    /**
     * 是否切换深色模式
     */
    public static boolean isDarkMode() {
        return (boolean) KVUtils.get("key_dark_mode_switch", false);
    }

    /**
     * 设置深色模式
     */
    public static void darkModeSwitch(boolean isDark) {
        KVUtils.put("key_dark_mode_switch", isDark);
    }

    /**
     * 是否跟随系统深色模式
     */
    public static boolean isDarkFollowSystem() {
        // Unlike the other flags, this one counts as true until darkFollowSystem first stores a
        // value.
        return (boolean) KVUtils.get("key_follow_system_mode", true);
    }

    /**
     * 设置是否跟随系统深色模式
     */
    public static void darkFollowSystem(boolean isFollow) {
        KVUtils.put("key_follow_system_mode", isFollow);
    }

    //评分
    public static boolean hasGotoMarket() {
        // An unset flag reads as false until setGotoMarket stores a value.
        return (boolean) KVUtils.get("key_has_goto_market", false);
    }

    public static void setGotoMarket(boolean option) {
        KVUtils.put("key_has_goto_market", option);
    }

}
