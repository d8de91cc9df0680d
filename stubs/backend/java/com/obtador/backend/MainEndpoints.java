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
    /**
     * HttpApi.CHECK_APP_VERSION: {"upgrade":{app_version_name, has_new_app, download_url, file_md5}}
     * from main_app_version.json (Store.setNewAppVersion replaces the latest version's name);
     * has_new_app: that version is above the param version.
     */
    static final String CHECK_APP_VERSION = "/app/login/checkv2";
    /** The package the version check offers: main_app_package.apk, or what Store.setAppPackage gives. */
    static final String APP_PACKAGE = "/app/download/bxmm.apk";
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
            JsonObject upgrade = data.getAsJsonObject("upgrade");
            if (store.newAppVersion() != null) {
                upgrade.addProperty("app_version_name", store.newAppVersion());
            }
            upgrade.addProperty("has_new_app", compare(upgrade.get("app_version_name").getAsString(), call.required("version")) > 0);
            upgrade.addProperty("download_url", call.baseUrl() + upgrade.get("download_url").getAsString());
            return data;
        });
        r.on(APP_PACKAGE, call -> {
            if (store.appPackage() != null) {
                return store.appPackage();
            }
            return Data.bytes("main_app_package.apk");
        });
        r.on(BACK_HOST, call -> {
            throw new ApiError(ApiError.NOT_FOUND, "没有备用域名");
        });
    }

    /** Dotted version names compared part by part as numbers ("1.10.0" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
