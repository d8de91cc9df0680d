/* Stands in for the app's backend: the main screen's area (activity popup, free-course gift of
 * the assistance flow, version check). Paths are the path parts of the HttpApi constants named
 * beside them. */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainEndpoints {
    /** HttpApi.ACTIVITY_CONFIG: {"big":{...}} (type app_activity), from main_activity_config.json. */
    static final String ACTIVITY_CONFIG = "/app/login/activity";
    /** HttpApi.HAS_FREE_COURSE2: the user's free courses not yet received, from main_free_course2.json. */
    static final String HAS_FREE_COURSE2 = "/app/assistance/unclaimed_check";
    /** HttpApi.ACTIVATE_FREE_COURSE2: receives one of them by assistance_id. */
    static final String ACTIVATE_FREE_COURSE2 = "/app/assistance/receive_course";
    /** HttpApi.CHECK_APP_VERSION: {"upgrade":{app_version_name, has_new_app}}, from main_app_version.json. */
    static final String CHECK_APP_VERSION = "/app/login/checkv2";
    /** UpdateRepo.getHostConfig: HostUtil.getRecoveryHost() + this; there is no recovery host here. */
    static final String BACK_HOST = "/app/login/back_host";

    private MainEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(ACTIVITY_CONFIG, call -> store.activityConfig());
        r.on(HAS_FREE_COURSE2, call -> {
            JsonArray left = new JsonArray();
            for (JsonElement e : Data.load("main_free_course2.json").getAsJsonArray()) {
                if (!store.hasReceivedFreeCourse(call.userId(), e.getAsJsonObject().get("assistance_id").getAsString())) {
                    left.add(e);
                }
            }
            return left;
        }).signedIn();
        r.on("POST", ACTIVATE_FREE_COURSE2, call -> {
            String id = call.required("assistance_id");
            boolean known = false;
            for (JsonElement e : Data.load("main_free_course2.json").getAsJsonArray()) {
                known |= id.equals(e.getAsJsonObject().get("assistance_id").getAsString());
            }
            if (!known || store.hasReceivedFreeCourse(call.userId(), id)) {
                throw new ApiError(ApiError.NOT_FOUND, "没有可领取的课程");
            }
            store.receiveFreeCourse(call.userId(), id);
            return null;
        }).signedIn();
        r.on(CHECK_APP_VERSION, call -> {
            store.addVersionCheck(call.param("upgrade_type"));
            JsonObject data = Data.load("main_app_version.json").getAsJsonObject();
            String newer = store.newAppVersion();
            if (newer != null) {
                JsonObject upgrade = data.getAsJsonObject("upgrade");
                upgrade.addProperty("app_version_name", newer);
                upgrade.addProperty("has_new_app", true);
            }
            return data;
        });
        r.on(BACK_HOST, call -> {
            throw new ApiError(ApiError.NOT_FOUND, "没有备用域名");
        });
    }
}
