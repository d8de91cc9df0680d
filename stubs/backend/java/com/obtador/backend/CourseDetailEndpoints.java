/* Stands in for the app's backend: the course detail screen's area (the detail with its catalogue,
 * the comments, the watch progress, free enrolment, contact service, sharing). Paths are the path parts of the HttpApi constants named beside
 * them (HttpApi is not read here: loading it fixes the app's hosts). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class CourseDetailEndpoints {
    /** HttpApi.COURSE_DETAIL: CourseDetailBean of course_id, from course_detail.json (with sts for a signed-in user). */
    static final String COURSE_DETAIL = "/app/iap/course_videov2";
    /** HttpApi.COURSE_COMMENT: {total, comments, user_comments} of course_id, page (from 1): the comments sent (newest first), then course_comments.json's; user_comments are the caller's own. */
    static final String COURSE_COMMENT = "/app/iap/comment";
    /** HttpApi.GET_VIDEO_PROGRESS: {last_vid, videos:[{vid, s, c}]} of course_id, from what UPLOAD_VIDEO_PROGRESS kept. */
    static final String GET_VIDEO_PROGRESS = "/storage/video/pull_progress";
    /** HttpApi.UPLOAD_VIDEO_PROGRESS: ProgressReq {last_vid, videos:[{course_id, video_id, play_second, progress_second}]}. */
    static final String UPLOAD_VIDEO_PROGRESS = "/storage/video/push_progress";
    /** HttpApi.POST_COURSE_COMMENT: {trade_no, comment, score, anonymous, course_id}, by a user with a paid order of the course. */
    static final String POST_COURSE_COMMENT = "/wxpub/api/comment";
    /** HttpApi.PLACE_ORDER: {from, product_id} enrols the caller in a free (price 0) course; a priced one is refused. */
    static final String PLACE_ORDER = "/wxpub/api/free_order";
    /** HttpApi.QUERY_TRADE_NO_BY_COURSE_ID: TradeNoBean {status, trade_no} of course_id, from the caller's paid order of it (status 0: none). */
    static final String QUERY_TRADE_NO_BY_COURSE_ID = "/wxpub/api/my_trade_no";
    /** HttpApi.SERVICE_PERSON_LIST: [CourseKeFuBean] of course_id / subject_id, from course_service.json. */
    static final String SERVICE_PERSON_LIST = "/wxpub/api/kefu_qrcode";
    /** HttpApi.COURSE_SHARE: CourseShareBean {wx, pyq} of course_id, made from the course. */
    static final String COURSE_SHARE = "/app/operation/share_link";
    /** The code the app reads as "course gone" (CourseDetailVM shows the expired dialog). */
    static final int COURSE_GONE = 1001;
    private static final int COMMENT_PAGE_SIZE = 10;

    private CourseDetailEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(COURSE_DETAIL, call -> detail(store, call.userId(), call.intParam("course_id", 0)));
        r.on(COURSE_COMMENT, call -> comments(store, call.userId(), call.intParam("course_id", 0), call.intParam("page", 1)));
        r.on("POST", POST_COURSE_COMMENT, call -> {
            int courseId = call.intParam("course_id", 0);
            Store.Order order = store.order(call.param("trade_no"));
            if (order == null || !order.paid || order.courseId != courseId || !order.userId.equals(call.userId())) {
                throw new ApiError(ApiError.BAD_PARAMS, "未购买该课程，不能评价");
            }
            if (call.param("comment") == null || call.param("comment").trim().isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAMS, "评论内容不能为空");
            }
            JsonObject info = store.userInfo(call.userId());
            JsonObject comment = new JsonObject();
            comment.addProperty("id", "u" + order.tradePno);
            comment.addProperty("user_id", call.userId());
            comment.addProperty("course_id", courseId);
            comment.addProperty("trade_no", order.tradePno);
            comment.add("headimgurl", info.get("headimgurl"));
            comment.add("nickname", info.get("nickname"));
            comment.addProperty("anonymous", call.intParam("anonymous", 0));
            comment.addProperty("score", call.intParam("score", 5));
            comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            comment.addProperty("paytime", order.createTime);
            comment.addProperty("comment", call.param("comment"));
            comment.addProperty("stick", 0);
            store.addCourseComment(comment);
            return null;
        }).signedIn();
        r.on("POST", PLACE_ORDER, call -> {
            JsonObject course = OrderEndpoints.sellable(call.required("product_id"));
            if (course.get("price").getAsInt() != 0) {
                throw new ApiError(ApiError.BAD_PARAMS, "该课程不是免费课程");
            }
            store.enrollFree(call.userId(), course.get("id").getAsInt());
            return new JsonObject();
        }).signedIn();
        r.on("GET", QUERY_TRADE_NO_BY_COURSE_ID, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", 0);
            data.addProperty("trade_no", "");
            for (Store.Order order : store.orders(call.userId())) {
                if (order.paid && order.courseId == call.intParam("course_id", 0)) {
                    data.addProperty("status", 1);
                    data.addProperty("trade_no", order.tradePno);
                }
            }
            return data;
        }).signedIn();
        r.on("GET", SERVICE_PERSON_LIST, call -> {
            JsonObject all = Data.load("course_service.json").getAsJsonObject();
            JsonElement list = all.get("course_" + call.intParam("course_id", 0));
            list = list != null ? list : all.get("subject_" + call.intParam("subject_id", 0));
            return list != null ? list : new JsonArray();
        });
        r.on("GET", COURSE_SHARE, call -> {
            JsonObject course = course(call.intParam("course_id", 0));
            if (course == null) {
                throw new ApiError(COURSE_GONE, "课程不存在或已下架");
            }
            JsonObject wx = new JsonObject();
            wx.addProperty("link", "/public/wxpub/page/videoCourse.html?course_id=" + course.get("id").getAsInt());
            wx.addProperty("title", "我正在看【" + course.get("course_name").getAsString() + "】");
            wx.addProperty("desc", "这门好课第一时间分享给你，赶紧来和我一起学习吧～");
            wx.add("imgurl", course.get("cover_url"));
            JsonObject data = new JsonObject();
            data.add("wx", wx);
            data.add("pyq", wx);
            return data;
        });
        r.on(GET_VIDEO_PROGRESS, call -> progress(store, call.userId(), call.intParam("course_id", 0))).signedIn();
        r.on("POST", UPLOAD_VIDEO_PROGRESS, call -> {
            JsonObject body = call.json();
            if (body == null || !body.has("videos")) {
                throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 videos");
            }
            int lastVid = body.has("last_vid") ? body.get("last_vid").getAsInt() : 0;
            for (JsonElement e : body.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                int courseId = v.get("course_id").getAsInt();
                int videoId = v.get("video_id").getAsInt();
                store.putVideoProgress(call.userId(), courseId, videoId, v.get("progress_second").getAsInt());
                if (videoId == lastVid) {
                    store.setLastVideo(call.userId(), courseId, videoId);
                }
            }
            return null;
        }).signedIn();
    }

    /** The course of course_detail.json with this id, or null. */
    static JsonObject course(int id) {
        for (JsonElement e : Data.load("course_detail.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The course of course_detail.json sold as this product, or null. */
    static JsonObject courseOfProduct(String productId) {
        for (JsonElement e : Data.load("course_detail.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject detail(Store store, String userId, int courseId) {
        JsonObject course = course(courseId);
        if (course == null) {
            throw new ApiError(COURSE_GONE, "课程不存在或已下架");
        }
        boolean paid = userId != null && store.paidCourses(userId).contains(courseId);
        course.addProperty("is_purchased", paid ? 1 : 0);
        String tradeNo = "";
        if (userId != null && !paid) {
            for (Store.Order order : store.orders(userId)) {
                if (order.courseId == courseId && !order.paid) {
                    tradeNo = order.tradePno;
                }
            }
        }
        course.addProperty("trade_no", tradeNo);
        course.addProperty("is_comment", comments(store, userId, courseId, 1).getAsJsonArray("user_comments").size() > 0 ? 1 : 0);
        if (course.has("assemble_info")) {
            GroupEndpoints.fill(store, userId, course);
        }
        if (userId != null) {
            course.add("sts", VodEndpoints.sts(store, userId));
        }
        return course;
    }

    private static JsonObject comments(Store store, String userId, int courseId, int page) {
        JsonObject all = Data.load("course_comments.json").getAsJsonObject();
        JsonArray list = new JsonArray();
        JsonArray own = new JsonArray();
        for (JsonObject c : store.courseComments(courseId)) {
            list.add(c);
            if (c.get("user_id").getAsString().equals(userId)) {
                own.add(c);
            }
        }
        if (all.has(String.valueOf(courseId))) {
            list.addAll(all.getAsJsonArray(String.valueOf(courseId)));
        }
        JsonArray pageList = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * COMMENT_PAGE_SIZE; i < list.size() && pageList.size() < COMMENT_PAGE_SIZE; i++) {
            pageList.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("comments", pageList);
        data.add("user_comments", own);
        return data;
    }

    private static JsonObject progress(Store store, String userId, int courseId) {
        JsonArray videos = new JsonArray();
        for (Map.Entry<Integer, Integer> e : store.videoProgress(userId, courseId).entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("vid", e.getKey());
            v.addProperty("s", e.getValue());
            v.addProperty("c", 0);
            videos.add(v);
        }
        JsonObject data = new JsonObject();
        data.addProperty("last_vid", store.lastVideo(userId, courseId));
        data.add("videos", videos);
        return data;
    }
}
