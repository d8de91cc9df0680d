/* Stands in for the app's backend: the course detail screen's area (the detail with its catalogue,
 * the comments, the watch progress). Paths are the path parts of the HttpApi constants named beside
 * them (HttpApi is not read here: loading it fixes the app's hosts). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class CourseDetailEndpoints {
    /** HttpApi.COURSE_DETAIL: CourseDetailBean of course_id, from course_detail.json (with sts for a signed-in user). */
    static final String COURSE_DETAIL = "/app/iap/course_videov2";
    /** HttpApi.COURSE_COMMENT: {total, comments, user_comments} of course_id, page (from 1), from course_comments.json. */
    static final String COURSE_COMMENT = "/app/iap/comment";
    /** HttpApi.GET_VIDEO_PROGRESS: {last_vid, videos:[{vid, s, c}]} of course_id, from what UPLOAD_VIDEO_PROGRESS kept. */
    static final String GET_VIDEO_PROGRESS = "/storage/video/pull_progress";
    /** HttpApi.UPLOAD_VIDEO_PROGRESS: ProgressReq {last_vid, videos:[{course_id, video_id, play_second, progress_second}]}. */
    static final String UPLOAD_VIDEO_PROGRESS = "/storage/video/push_progress";
    /** The code the app reads as "course gone" (CourseDetailVM shows the expired dialog). */
    static final int COURSE_GONE = 1001;
    private static final int COMMENT_PAGE_SIZE = 10;

    private CourseDetailEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(COURSE_DETAIL, call -> detail(store, call.userId(), call.intParam("course_id", 0)));
        r.on(COURSE_COMMENT, call -> comments(call.intParam("course_id", 0), call.intParam("page", 1)));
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
        if (userId != null) {
            course.add("sts", VodEndpoints.sts(store, userId));
        }
        return course;
    }

    private static JsonObject comments(int courseId, int page) {
        JsonObject all = Data.load("course_comments.json").getAsJsonObject();
        JsonArray list = all.has(String.valueOf(courseId)) ? all.getAsJsonArray(String.valueOf(courseId)) : new JsonArray();
        JsonArray pageList = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * COMMENT_PAGE_SIZE; i < list.size() && pageList.size() < COMMENT_PAGE_SIZE; i++) {
            pageList.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.add("comments", pageList);
        data.add("user_comments", new JsonArray());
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
