/* Stands in for the app's backend: the app-start configuration area. Paths are the path parts of
 * the HttpApi constants named beside them (HttpApi is not read here: loading it fixes the app's
 * hosts, which must wait until bxmm.host is set). */
package com.obtador.backend;

final class ConfigEndpoints {
    /** HttpApi.APP_CONFIG: {"list":[{key, value:{android, ios}}]}, from app_config.json. */
    static final String APP_CONFIG = "/app/index/get_config_list";
    /** HttpApi.FLOATING_BAR_CONFIG: [{id, title, img, link, jump_data}], from floating_bar_config.json. */
    static final String FLOATING_BAR_CONFIG = "/app/api/toast";

    private ConfigEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(APP_CONFIG, call -> store.appConfig());
        r.on(FLOATING_BAR_CONFIG, call -> Data.load("floating_bar_config.json"));
    }
}
