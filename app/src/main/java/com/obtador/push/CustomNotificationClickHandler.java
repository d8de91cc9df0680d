/*
 * Routes a tapped push notification by its extra fields, posting a bean to the app-wide view model
 * for the UI to act on. A url field is handled first, then error_reply_raw, then live_id, and
 * otherwise the title and notification text are posted as plain text. Every case except live_id
 * also lets the default handler launch the app.
 */
package com.obtador.push;

import android.content.Context;
import android.text.TextUtils;

import com.obtador.lib_common.App;
import com.obtador.lib_common.data.push.PushLiveBean;
import com.obtador.lib_common.data.push.PushTextBean;
import com.obtador.lib_common.data.push.PushUrlBean;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import timber.log.Timber;

public class CustomNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        // Without extras the app is just launched and no bean is posted.
        Map<String, String> extra = msg.extra;
        if (extra != null) {
            String url = extra.get("url");
            String title = extra.get("title");
            String content = extra.get("content");
            String errorReplyRaw = extra.get("error_reply_raw");
            if (!TextUtils.isEmpty(url)) {
                // A missing title becomes "", and the body is the notification text.
                String rTitle = TextUtils.isEmpty(title) ? "" : title;
                App.getAppVM().pushUrl.postValue(new PushUrlBean(rTitle, msg.text, url));
                super.launchApp(context, msg);
                return;
            } else if (!TextUtils.isEmpty(errorReplyRaw)) {
                // 纠错
                super.launchApp(context, msg);
                return;
            } else {
                String liveId = extra.get("live_id");
                if (!TextUtils.isEmpty(liveId)) {
                    String rTitle = TextUtils.isEmpty(title) ? "" : title;
                    // Here the content extra is preferred, with the notification text only as the
                    // fallback.
                    String rContent = TextUtils.isEmpty(content) ? msg.text : content;
                    App.getAppVM().pushLive.postValue(new PushLiveBean(rTitle, rContent, liveId));
                    // Returns without super.launchApp, so this path posts the bean but does not
                    // launch the app itself.
                    return;
                }
            }
            // Reached only when url, error_reply_raw and live_id are all empty.
            String rTitle = TextUtils.isEmpty(title) ? "" : title;
            App.getAppVM().pushText.postValue(new PushTextBean(rTitle,msg.text));
        }
        super.launchApp(context, msg);
    }


    @Override
    public void openActivity(Context context, UMessage msg) {

        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        super.openUrl(context, msg);
    }

    /**
     * Custom-action clicks are only logged; the parent handling is not called.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        // 自定义消息的自定义点击行为
        Timber.i("%s", msg);
    }
}
