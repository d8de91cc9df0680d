/* Stands in for the app's backend: the video area. VIDEO_STS issues STS credentials to the signed-in
 * user (the course detail carries them too). Aliyun's VOD service, which serves the lessons by vid
 * (alivid), is a server this machine lacks: VOD_FILE stands in for it at the app's own host, serving
 * a small placeholder file per vid (a head line "vid=<vid> duration=<seconds>" from the lesson data,
 * then zeros) to credentials whose user may watch that lesson (a free lesson or a paid course). */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class VodEndpoints {
    /** HttpApi.VIDEO_STS: CourseDetailSts {access_key_id, access_key_secret, security_token}. */
    static final String VIDEO_STS = "/wxpub/api/sts";
    /** The placeholder file of query vid, for query SecurityToken (an STS security_token). */
    static final String VOD_FILE = "/vod/file";
    static final int FILE_SIZE = 64 * 1024;
    /** The lesson is not the user's to watch. */
    static final int REFUSED = 403;

    private VodEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(VIDEO_STS, call -> sts(store, call.userId())).signedIn();
        r.on("GET", VOD_FILE, call -> file(store, call.required("vid"), store.userForToken(call.param("SecurityToken")))).statusOnly();
    }

    /** New credentials of the user: the security token names the user as a sign-in token does. */
    static JsonObject sts(Store store, String userId) {
        String token = store.issueToken(userId);
        JsonObject sts = new JsonObject();
        sts.addProperty("access_key_id", "STS." + userId);
        sts.addProperty("access_key_secret", token.substring(0, 16));
        sts.addProperty("security_token", token);
        return sts;
    }

    private static byte[] file(Store store, String vid, String userId) {
        if (userId == null) {
            throw new ApiError(ApiError.NOT_SIGNED_IN, "STS 无效");
        }
        for (JsonElement c : Data.load("course_detail.json").getAsJsonArray()) {
            JsonObject course = c.getAsJsonObject();
            for (JsonElement v : course.getAsJsonArray("videos")) {
                JsonObject lesson = v.getAsJsonObject();
                if (!vid.equals(lesson.get("alivid").getAsString())) {
                    continue;
                }
                if (lesson.get("is_free").getAsInt() != 1 && !store.paidCourses(userId).contains(course.get("id").getAsInt())) {
                    throw new ApiError(REFUSED, "请激活后观看");
                }
                byte[] head = ("vid=" + vid + " duration=" + lesson.get("duration").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8);
                return Arrays.copyOf(head, FILE_SIZE);
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "no such vid: " + vid);
    }
}
