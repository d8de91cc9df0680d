/*
 * Binds the Umeng push alias and tags for the current user and switches push on or off through the
 * app's push agent. addTag keeps a JSON list of already-bound tags in KVUtils so that only new
 * tags are sent, and the list grows only after the push service confirms. The alias, enable and
 * disable calls report their outcome to the log only.
 */
package com.obtador.push;

import com.obtador.SocialApp;
import com.obtador.lib_common.service.IBindPushAliasProvider;
import com.obtador.lib_common.utils.GsonUtil;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.ListUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BindPushAliasProviderImp implements IBindPushAliasProvider {
    /**
     * KV key holding the JSON array of tags already bound on the push service.
     */
    public static final String TAGS_CACHE_KEY = "push_tags";

    @Override
    public void addAlias(String type) {
        // Passes the argument as the alias and "user" as the alias type; the result is only
        // logged.
        SocialApp.getPushAgent().addAlias(type, "user", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Timber.i("友盟绑定别名：" + b + "--->" + s);
            }
        });
    }

    @Override
    public void addTag(String... tags) {
        // A null varargs array is ignored; the cache is read fresh on each call.
        if (tags == null) return;
        List<String> localTags = GsonUtil.toListString((String) KVUtils.get(TAGS_CACHE_KEY, ""));
        List<String> needAddTags = new ArrayList<>();
        for (String tag : tags) {
            // Keeps tags missing from the cache; for example, cache ["a"] with addTag("a","b")
            // sends only ["b"].
            int index = ListUtil.findFirstIndex(localTags, t -> t.equals(tag));
            if (index == -1) {
                needAddTags.add(tag);
            }
        }

        // When nothing is new, no request is made.
        if (needAddTags.isEmpty()) {
            Timber.d("推送标签绑定 本次无新增");
            return;
        }

        SocialApp.getTagManager().addTags((boolean success, ITagManager.Result result) -> {
            if (success) {
                Timber.i("推送标签绑定成功 %s", needAddTags.toString());
                // The cache grows only on success, so tags that failed are sent again on the next
                // call; in the example it becomes ["a","b"].
                localTags.addAll(needAddTags);
                KVUtils.put(TAGS_CACHE_KEY, GsonUtil.get().toJson(localTags));
            } else {
                Timber.e("推送标签绑定失败 %s", result.errors);
            }
        }, needAddTags.toArray(new String[0]));
    }

    /**
     * Success is silent and failure is only logged, so callers get no result.
     */
    @Override
    public void disablePush() {
        SocialApp.getPushAgent().disable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {
                Timber.e("关闭推送失败：%s,%s", s, s1);
            }
        });
    }

    @Override
    public void enablePush() {
        SocialApp.getPushAgent().enable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {
                Timber.e("开启友盟推送失败：%s,%s", s, s1);
            }
        });
    }


}
