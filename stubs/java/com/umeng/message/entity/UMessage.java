/* Stand-in for Umeng Push's UMessage (com.umeng.umsdk:push ships native libraries that don't load on this JVM): the fields of a push message that the app and the handlers read. */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    /** Web address opened by UmengNotificationClickHandler.openUrl. */
    public String url;
    /** Class name of the activity started by UmengNotificationClickHandler.openActivity. */
    public String activity;
    /** Body of a custom message. */
    public String custom;
    /** Key-value pairs sent with the message. */
    public Map<String, String> extra;
}
