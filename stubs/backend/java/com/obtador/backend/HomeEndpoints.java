/* Stands in for the app's backend: the home tab area (subject tabs, the recommend page, the subject
 * pages). Paths are the path parts of the HttpApi constants named beside them. */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomeEndpoints {
    /** HttpApi.HOME_ALL_SUBJECTS: [{subject_id, subject_name}], from home_subjects.json. */
    static final String HOME_ALL_SUBJECTS = "/wxpub/api/subject_list";
    /** HttpApi.HOME_MAIN_RECOMMEND: {banner, function, topic}, from home_recommend.json. */
    static final String HOME_MAIN_RECOMMEND = "/wxpub/profile/index";
    /** HttpApi.HOME_SUB_V2 (subject_id): {banner, column, topic_list}, from home_sub.json. */
    static final String HOME_SUB_V2 = "/wxpub/api/subject_infv2";
    /** HttpApi.PUTONGHUA_PAGE (subject_id): the Putonghua page, from putonghua_page.json. */
    static final String PUTONGHUA_PAGE = "/app/mandarinExam/index";

    private HomeEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(HOME_ALL_SUBJECTS, call -> Data.load("home_subjects.json"));
        r.on(HOME_MAIN_RECOMMEND, call -> Data.load("home_recommend.json"));
        r.on(HOME_SUB_V2, call -> {
            JsonElement page = Data.load("home_sub.json").getAsJsonObject().get(call.required("subject_id"));
            return page != null ? page : new JsonObject();
        });
        r.on(PUTONGHUA_PAGE, call -> {
            call.required("subject_id");
            return Data.load("putonghua_page.json");
        });
    }
}
