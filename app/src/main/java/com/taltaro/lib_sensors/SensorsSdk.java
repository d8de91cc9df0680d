/*
 * Static entry points for recording and sending events, where each method wraps its work in a
 * try/catch that logs any Exception through Timber instead of throwing it. init builds a
 * SensorsCore.Config, initializes the SensorsCore singleton and stores the device id in
 * EventConfig. login, loginOut and syncLoginId change the login id held by EventConfig. track and
 * trackLong hand events to EventSingle and EventContinuous, and reportOpen and reportClose toggle
 * the reporting flag in SensorsCore.
 */
package com.taltaro.lib_sensors;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taltaro.lib_sensors.core.SensorsCore;
import com.taltaro.lib_sensors.event.EventConfig;
import com.taltaro.lib_sensors.event.EventContinuous;
import com.taltaro.lib_sensors.event.EventSingle;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class SensorsSdk {

    /**
     * 初始化
     *
     * @param context   上下文
     * @param appId     APPID
     * @param appSecret 密钥
     * @param host      服务器地址
     * @param channel   渠道
     * @param deviceid  设备唯一编号
     */
    public static void init(Context context, String appId, String appSecret, String host, String channel, String deviceid) {
        try {
            SensorsCore.Config config = new SensorsCore.Config();
            config.host = host;
            config.channel = channel;
            config.appSecret = appSecret;
            config.appId = appId;
            // SensorsCore ignores a second init, so only the first call's host, keys and channel
            // apply. The device id is still set on each call unless init throws first.
            SensorsCore.getInstance().init(context, config);
            EventConfig.setDeviceId(deviceid);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 登录
     * 仅需要调用一次，其他操作只会使用loginId来作为唯一标识，登出可借用syncLoginId方法同步或调用loginOut
     *
     * @param loginId 用户标识
     */
    public static void login(String loginId) {
        try {
            // A blank id is ignored and leaves any earlier login id in place. Otherwise the login
            // event carries both the new login id and the device id.
            if (TextUtils.isEmpty(loginId)) return;
            EventConfig.setLoginId(loginId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("uuid", EventConfig.getLoginId());
            map.put("device_id", EventConfig.getDeviceId());
            EventSingle.trackAfterClear("login", map);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 退出登录
     * 调用此方法后将使用deviceid来作为唯一标识
     */
    public static void loginOut() {
        try {
            // Events recorded with no login id are later sent by SensorsCore.report with uuid_type
            // 2 and the device id.
            EventConfig.setLoginId(null);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 同步账户ID
     * 作用：改变唯一标识
     * 若切换登录，不需要前面登录操作，直接把新ID传过来用作后续唯一ID
     * 若登出，则传空
     *
     * @param loginId 用户标识
     */
    public static void syncLoginId(String loginId) {
        try {
            // An empty id clears the stored login id, as loginOut does.
            if (TextUtils.isEmpty(loginId)) {
                EventConfig.setLoginId(null);
                return;
            }
            // Unlike login, switching ids here records no login event.
            EventConfig.setLoginId(loginId);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * 关闭上报
     */
    public static void reportClose() {
        try {
            // The flag is saved in SharedPreferences, so reporting stays off across restarts until
            // reportOpen runs.
            SensorsCore.getInstance().closeReport();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 开启上报
     */
    public static void reportOpen() {
        try {
            SensorsCore.getInstance().openReport();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 单次上报事件
     *
     * @param eventName  事件名称
     * @param properties 携带的数据
     */
    public static void track(String eventName, Map<String, Object> properties) {
        try {
            // A HashMap is passed on as is, and any other Map is copied into a new HashMap. A null
            // map makes the copy throw, and that is only logged.
            if (properties instanceof HashMap) {
                EventSingle.track(eventName, (HashMap) properties);
            } else {
                EventSingle.track(eventName, new HashMap(properties));
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * 持续上报事件(通常用于每次结束上报数据)
     *
     * @param activity   与token绑定的信息(例如做页面停留时间就发当前页面)
     * @param eventName  事件名称
     * @param eventType  事件类型
     * @param properties 携带的数据(会保存并与下次上报内容进行合并)
     */
    public static void trackLong(Activity activity, String eventName, String eventType, Map<String, Object> properties) {
        try {
            if (properties instanceof HashMap) {
                // The activity's toString value is the token for this event, and clearToken
                // derives the token the same way, so both must be given the same Activity to
                // match.
                EventContinuous.track(activity.toString(), eventName, eventType, (HashMap) properties);
            } else {
                EventContinuous.track(activity.toString(), eventName, eventType, new HashMap(properties));
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * 持续上报事件(通常用于每次结束上报数据)
     *
     * @param context
     * @param eventName  事件名称
     * @param eventType  事件类型
     * @param properties 携带的数据(会保存并与下次上报内容进行合并)
     */
    public static void trackLong(Context context, String eventName, String eventType, Map<String, Object> properties) {
        try {
            // A context that is not an Activity, such as an Application, is logged and no event is
            // recorded.
            if (context instanceof Activity) {
                trackLong((Activity) context, eventName, eventType, properties);
            } else {
                Timber.e("用户画像-context is not activity");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 清除缓存的持续上报
     *
     * @param activity token绑定的activity
     */
    public static void clearToken(Activity activity) {
        try {
            EventContinuous.clearToken(activity.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * 清除缓存的持续上报
     *
     * @param activity
     * @param out_token 额外的唯一标识
     */
    public static void clearToken(Activity activity, String out_token) {
        try {
            EventContinuous.clearToken(activity.toString(), out_token);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
