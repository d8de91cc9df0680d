/* Stand-in for Umeng Push's TagManager (com.umeng.umsdk:push ships native libraries that don't load on this JVM). There is no push server here, so the tags are kept in memory for the life of the process. */
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }

    private final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<>());

    /** Adds the tags and answers the callback with success. */
    public void addTags(TCallBack callBack, String... tags) {
        if (tags != null) {
            Collections.addAll(this.tags, tags);
        }
        if (callBack != null) {
            callBack.onMessage(true, new ITagManager.Result());
        }
    }
}
