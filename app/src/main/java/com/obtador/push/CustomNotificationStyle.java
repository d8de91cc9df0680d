/*
 * Push message handler whose getNotification defers to the parent, so notifications keep the
 * default Umeng look.
 */
package com.obtador.push;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class CustomNotificationStyle extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        return super.getNotification(context, msg);
    }
}
