/* Stands in for the app's backend: the screens of the home area past the tab (subject picker uses
 * HOME_ALL_SUBJECTS from HomeEndpoints): exam targets, the group-buy list and its start reminders,
 * the daily English word, the listening list and detail with its comments, banner, recommended
 * courses and study circle. Paths are the path parts of the HttpApi constants named beside them. */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class HomeDetailEndpoints {
    /** HttpApi.USER_TARGET (GET) and POST_FIRST_USER_TARGET (POST): the user's exam targets. */
    static final String USER_TARGET = "/web/user/target";
    /** HttpApi.POST_USER_TARGET: changes the user's exam targets. */
    static final String POST_USER_TARGET = "/web/user/target_edit";
    /** HttpApi.GROUP_LIST ({type} 1: all; {type 2, subject_id}: the subject's): {list:[GoupInfoBean]}, from home_group_list.json. */
    static final String GROUP_LIST = "/app/AssembleBuy/all_list";
    /** HttpApi.GROUP_START_NOTICE ({product_assemble_id}): remind the user when the group buy starts. */
    static final String GROUP_START_NOTICE = "/app/AssembleBuy/notice";
    /** HttpApi.GROUP_CANCEL_NOTICE ({product_assemble_id}): no reminder any more. */
    static final String GROUP_CANCEL_NOTICE = "/app/AssembleBuy/cancle_notice";
    /** HttpApi.DAILY_ENGLISH_WORD: {cover_url}, from home_daily_english.json. */
    static final String DAILY_ENGLISH_WORD = "/app/api/every_word";
    /**
     * HttpApi.ENGLISH_LISTEN_LIST (type) and ENGLISH_LISTEN_DETAIL (id) share this path: with an id
     * it answers that article, else the lists by exam type ("1" past papers, "2" special training,
     * "3" mock practice). From home_listening.json, audio_url made a URL at this server, which
     * serves the audio (AUDIO).
     */
    static final String ENGLISH_LISTEN = "/wxpub/api/listening";
    /** The articles' audio: every audio_url of home_listening.json answers listen.mp3 (a second of silence). */
    static final String AUDIO = "/static/listen/";
    /** HttpApi.LISTEN_DETAIL_COMMENT (GET: listening_id, page) and SEND_LISTEN_DETAIL_COMMENT (POST). */
    static final String LISTEN_COMMENT = "/app/Listen/recommend";
    /** HttpApi.LISTEN_DETAIL_BANNER_RECOMMEND: {banner_data:{banner}, recommend:[...]}. */
    static final String LISTEN_DETAIL_BANNER_RECOMMEND = "/app/Listen/recommend_course";
    /** HttpApi.LISTENT_DETAIL_CIRCLE: {circle, adimg}. */
    static final String LISTEN_DETAIL_CIRCLE = "/app/Listen/ad_img";
    /** HttpApi.LISTEN_DETAIL_MORE_COURSE: read without the envelope, {errcode:0, data:{url, jump_data}}. */
    static final String LISTEN_DETAIL_MORE_COURSE = "/app/Listen/more_course";
    /** HttpApi.LISTEN_PRACTICE_BANNER (type): {banner} of that listening type, for the older listening detail. */
    static final String LISTEN_PRACTICE_BANNER = "/wxpub/api/banner_toast";

    /** Comments per page of LISTEN_DETAIL_COMMENT. */
    static final int COMMENT_PAGE_SIZE = 10;

    private HomeDetailEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("GET", USER_TARGET, call -> {
            JsonObject target = store.userTarget(call.userId());
            if (target == null) {
                throw new ApiError(ApiError.NOT_FOUND, "还没有设置目标");
            }
            return target;
        }).signedIn();
        r.on("POST", USER_TARGET, call -> saveTarget(store, call)).signedIn();
        r.on(POST_USER_TARGET, call -> saveTarget(store, call)).signedIn();

        r.on(GROUP_LIST, call -> groupList(store.groupNotices(call.userId()),
                "2".equals(call.required("type")) ? Integer.parseInt(call.required("subject_id")) : null));
        r.on(GROUP_START_NOTICE, call -> {
            store.setGroupNotice(call.userId(), Integer.parseInt(call.required("product_assemble_id")), true);
            return null;
        }).signedIn();
        r.on(GROUP_CANCEL_NOTICE, call -> {
            store.setGroupNotice(call.userId(), Integer.parseInt(call.required("product_assemble_id")), false);
            return null;
        }).signedIn();

        r.on(DAILY_ENGLISH_WORD, call -> Data.load("home_daily_english.json"));

        r.on(ENGLISH_LISTEN, call -> call.param("id") != null ? article(call.intParam("id", 0), call.baseUrl()) : listeningLists());
        r.on("GET", LISTEN_COMMENT, call -> comments(store, call.userId(),
                Integer.parseInt(call.required("listening_id")), call.intParam("page", 1)));
        r.on("POST", LISTEN_COMMENT, call -> {
            JsonObject comment = new JsonObject();
            comment.addProperty("user_id", call.userId());
            comment.addProperty("listening_id", Integer.parseInt(call.required("listening_id")));
            comment.addProperty("comment", call.required("comment"));
            comment.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            store.addListenComment(comment);
            return null;
        }).signedIn();
        r.on(LISTEN_DETAIL_BANNER_RECOMMEND, call -> extras("recommend_course"));
        r.on(LISTEN_DETAIL_CIRCLE, call -> extras("ad_img"));
        r.on(LISTEN_DETAIL_MORE_COURSE, call -> {
            JsonObject body = new JsonObject();
            body.addProperty("errcode", 0);
            body.add("data", extras("more_course"));
            return body;
        }).bare();
        r.on(LISTEN_PRACTICE_BANNER, call -> {
            JsonElement banner = extras("listen_practice_banner").getAsJsonObject().get(call.required("type"));
            if (banner == null) {
                throw new ApiError(ApiError.NOT_FOUND, "没有这个类型的横幅");
            }
            return banner;
        });
    }

    private static Object saveTarget(Store store, Call call) {
        if (call.json() == null) {
            throw new ApiError(ApiError.BAD_PARAMS, "请求格式错误");
        }
        store.setUserTarget(call.userId(), call.json());
        return null;
    }

    /** The group buys (of the subject, when not null), need_notice 1 for those the user asked to be reminded of. */
    private static JsonObject groupList(Set<Integer> notices, Integer subjectId) {
        JsonObject data = Data.load("home_group_list.json").getAsJsonObject();
        for (Iterator<JsonElement> it = data.getAsJsonArray("list").iterator(); it.hasNext(); ) {
            JsonObject group = it.next().getAsJsonObject();
            if (subjectId != null && group.get("subject_id").getAsInt() != subjectId) {
                it.remove();
                continue;
            }
            group.addProperty("need_notice", notices.contains(group.get("id").getAsInt()) ? 1 : 0);
        }
        return data;
    }

    private static JsonObject listeningLists() {
        JsonObject lists = new JsonObject();
        for (String type : new String[]{"1", "2", "3"}) {
            lists.add(type, new JsonArray());
        }
        for (JsonElement e : Data.load("home_listening.json").getAsJsonArray()) {
            JsonObject article = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("id", article.get("id"));
            row.add("name", article.get("name"));
            row.add("training_type", article.get("training_type"));
            lists.getAsJsonArray(article.get("exam_type").getAsString()).add(row);
        }
        return lists;
    }

    private static JsonObject article(int id, String baseUrl) {
        for (JsonElement e : Data.load("home_listening.json").getAsJsonArray()) {
            JsonObject article = e.getAsJsonObject();
            if (article.get("id").getAsInt() == id) {
                article.addProperty("audio_url", baseUrl + article.get("audio_url").getAsString());
                return article;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "没有这篇听力");
    }

    /** Serves AUDIO: listen.mp3 for the audio_url path of an article, else 404. */
    static void audio(HttpExchange ex) throws IOException {
        byte[] bytes = new byte[0];
        for (JsonElement e : Data.load("home_listening.json").getAsJsonArray()) {
            if (ex.getRequestURI().getPath().equals(e.getAsJsonObject().get("audio_url").getAsString())) {
                bytes = Data.bytes("listen.mp3");
            }
        }
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * One page of the article's published comments, total their count, and user_comments the
     * ones this user sent (waiting for review, shown only to them).
     */
    private static JsonObject comments(Store store, String userId, int listeningId, int page) {
        JsonElement published = Data.load("home_listen_comments.json").getAsJsonObject().get(String.valueOf(listeningId));
        JsonArray all = published == null ? new JsonArray() : published.getAsJsonArray();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * COMMENT_PAGE_SIZE; i >= 0 && i < all.size() && i < page * COMMENT_PAGE_SIZE; i++) {
            data.add(all.get(i));
        }
        JsonArray mine = new JsonArray();
        List<JsonObject> sent = store.listenComments(userId, listeningId);
        for (int i = 0; i < sent.size(); i++) {
            JsonObject c = sent.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", "u" + listeningId + "-" + (i + 1));
            row.addProperty("headimgurl", "");
            row.addProperty("nickname", "我");
            row.add("time", c.get("time"));
            row.add("comment", c.get("comment"));
            row.addProperty("stick", 0);
            mine.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("data", data);
        out.add("user_comments", mine);
        return out;
    }

    private static JsonElement extras(String part) {
        return Data.load("home_listen_extras.json").getAsJsonObject().get(part);
    }
}
