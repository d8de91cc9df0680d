/* Stand-in for Umeng Push's PushAgent (com.umeng.umsdk:push ships native libraries that don't load on this JVM). There is no push server here: registration answers a failure, while aliases, tags and the on/off state are kept in memory for the life of the process and their callbacks answer success. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static PushAgent sInstance;

    private final Context context;
    private final TagManager tagManager = new TagManager();
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private boolean enabled = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** No push server can be reached here, so the registration always fails. */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "Umeng push is not available here: there is no push server to register "
                    + context.getPackageName() + " with");
        }
    }

    /** Adds the alias under its type. */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        synchronized (aliases) {
            Set<String> set = aliases.get(type);
            if (set == null) {
                set = new LinkedHashSet<>();
                aliases.put(type, set);
            }
            set.add(alias);
        }
        if (callBack != null) {
            callBack.onMessage(true, "alias " + alias + " added for type " + type);
        }
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** No push server sends anything here, so the handler is never called. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** No push server sends anything here, so the handler is never called. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }
}
