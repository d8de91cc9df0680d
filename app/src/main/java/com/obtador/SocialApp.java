package com.obtador;

import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.push.CustomNotificationClickHandler;
import com.obtador.push.CustomNotificationStyle;
import com.obtador.push.UMengRegisterCallBackImp;
import com.sankuai.erp.component.appinit.api.AppInitManager;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

/**
 * 社会化组件初始化: Umeng common (statistics), then the push agent with the app's register
 * callback, notification style and click handler. Umeng share is used only for QQ, and the app
 * has no QQ key, so no share platform is configured here; WeChat goes through the WeChat SDK.
 */
public class SocialApp extends SimpleAppInit {
    private static PushAgent mPushAgent;

    public static PushAgent getPushAgent() {
        return mPushAgent;
    }

    public static TagManager getTagManager() {
        return mPushAgent.getTagManager();
    }

    @Override
    public void onCreate() {
        UMConfigure.setLogEnabled(AppInitManager.get().isDebug());
        UMConfigure.preInit(mApplication, CommonConstants.PushAccount.UMENG_PUSH_APP_KEY, CommonConstants.CHANNEL);
        UMConfigure.init(mApplication, CommonConstants.PushAccount.UMENG_PUSH_APP_KEY, CommonConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, CommonConstants.PushAccount.UMENG_PUSH_MESSAGE_SECRET);

        mPushAgent = PushAgent.getInstance(mApplication);
        mPushAgent.setMessageHandler(new CustomNotificationStyle());
        mPushAgent.setNotificationClickHandler(new CustomNotificationClickHandler());
        mPushAgent.register(new UMengRegisterCallBackImp());
    }
}
