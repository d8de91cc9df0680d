/* Stand-in for Umeng Push's UmengNotificationClickHandler (com.umeng.umsdk:push ships native libraries that don't load on this JVM): what a click on a push notification does. The app subclasses it and is given to PushAgent.setNotificationClickHandler. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengNotificationClickHandler {

    /** Starts the app's launcher activity, with the message's extra as intent extras. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        putExtra(intent, msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the message's url in a browser; nothing happens without a url. */
    public void openUrl(Context context, UMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Starts the activity the message names by class name, with its extra as intent extras. */
    public void openActivity(Context context, UMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, msg.activity);
        putExtra(intent, msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A custom message has no action of its own: subclasses give it one. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    private static void putExtra(Intent intent, UMessage msg) {
        if (msg == null || msg.extra == null) {
            return;
        }
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }
}
