/* Stands in for the app's backend: the home tab area (subject tabs, the recommend page, the subject
 * pages). Paths are the path parts of the HttpApi constants named beside them. */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Set;

final class HomeEndpoints {
    /** HttpApi.HOME_ALL_SUBJECTS: [{subject_id, subject_name}], from home_subjects.json. */
    static final String HOME_ALL_SUBJECTS = "/wxpub/api/subject_list";
    /** HttpApi.HOME_MAIN_RECOMMEND: {banner, function, topic}, from home_recommend.json. */
    static final String HOME_MAIN_RECOMMEND = "/wxpub/profile/index";
    /** HttpApi.HOME_SUB_V2 (subject_id): {banner, column, topic_list}, from home_sub.json, group buys' need_notice per user. */
    static final String HOME_SUB_V2 = "/wxpub/api/subject_infv2";
    /** HttpApi.PUTONGHUA_PAGE (subject_id): the subject's Putonghua page, from putonghua_page.json, with the user's target. */
    static final String PUTONGHUA_PAGE = "/app/mandarinExam/index";
    /** HttpApi.PUTONGHUA_POST_TARGET (JSON {level} or {exam_time: yyyy-MM-dd}): sets the user's Putonghua target. */
    static final String PUTONGHUA_POST_TARGET = "/app/mandarinExam/subLevel";

    private HomeEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(HOME_ALL_SUBJECTS, call -> Data.load("home_subjects.json"));
        r.on(HOME_MAIN_RECOMMEND, call -> Data.load("home_recommend.json"));
        r.on(HOME_SUB_V2, call -> {
            JsonElement page = Data.load("home_sub.json").getAsJsonObject().get(call.required("subject_id"));
            if (page == null) {
                return new JsonObject();
            }
            Set<Integer> notices = store.groupNotices(call.userId());
            for (JsonElement topic : page.getAsJsonObject().getAsJsonArray("topic_list")) {
                for (JsonElement item : topic.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject group = item.getAsJsonObject().getAsJsonObject("assemble_info");
                    if (group != null) {
                        group.addProperty("need_notice", notices.contains(group.get("id").getAsInt()) ? 1 : 0);
                    }
                }
            }
            return page;
        });
        r.on(PUTONGHUA_PAGE, call -> {
            JsonElement page = Data.load("putonghua_page.json").getAsJsonObject().get(call.required("subject_id"));
            if (page == null) {
                throw new ApiError(ApiError.NOT_FOUND, "没有这个科目的普通话页");
            }
            JsonObject target = store.putonghuaTarget(call.userId());
            if (target.has("level")) {
                page.getAsJsonObject().add("target_level", target.get("level"));
            }
            if (target.has("exam_time")) {
                // Days to the exam date, the date itself counted (as the app counts after a set).
                long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(target.get("exam_time").getAsString())) + 1;
                page.getAsJsonObject().addProperty("exam_time", String.valueOf(days));
            }
            return page;
        });
        r.on("POST", PUTONGHUA_POST_TARGET, call -> {
            String examTime = call.param("exam_time");
            try {
                store.setPutonghuaTarget(call.userId(), call.param("level"), examTime == null ? null : LocalDate.parse(examTime).toString());
            } catch (DateTimeParseException e) {
                throw new ApiError(ApiError.BAD_PARAMS, "考试时间格式错误");
            }
            return null;
        }).signedIn();
    }
}
