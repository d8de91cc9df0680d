/* Stands in for the app's backend: the mine tab area, the requests MineVM.fetchData sends
 * together with COURSE_MAIN_PAGE (CourseEndpoints); a failing one fails them all. Paths are the
 * path parts of the HttpApi constants named beside them (HttpApi is not read here: loading it
 * fixes the app's hosts). */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineEndpoints {
    /** HttpApi.USER_INFO: the signed-in user's profile (Store.userInfo) with its phone and openid. */
    static final String USER_INFO = "/wxpub/api/user_infov2";
    /** HttpApi.GROUP_ORDER_LIST: POST {page}; {"list":[...]} of the user's group-buy orders (GroupEndpoints). */
    static final String GROUP_ORDER_LIST = "/app/AssembleBuy/active_result_list_by_user";
    /** HttpApi.ACTIVITY_URL: ?type=N; {activeurl}, from mine_activity_url.json. */
    static final String ACTIVITY_URL = "/app/iap/active_url";

    private MineEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("GET", USER_INFO, call -> {
            JsonObject info = store.userInfo(call.userId()).deepCopy();
            String phone = store.phoneOf(call.userId());
            String openid = store.openidOf(call.userId());
            info.addProperty("telphone", phone == null ? "" : phone);
            info.addProperty("openid", openid == null ? "" : openid);
            return info;
        }).signedIn();
        r.on("POST", GROUP_ORDER_LIST, call -> GroupEndpoints.myGroupOrders(store, call.userId(), call.intParam("page", 1))).signedIn();
        // A type without a page: an empty activeurl, which the app reads as "not open".
        r.on("GET", ACTIVITY_URL, call -> {
            JsonElement page = Data.load("mine_activity_url.json").getAsJsonObject()
                    .get(String.valueOf(call.intParam("type", 0)));
            if (page != null) {
                return page;
            }
            JsonObject none = new JsonObject();
            none.addProperty("activeurl", "");
            return none;
        });
    }
}
