/* Stands in for the app's backend: the event upload of lib_sensors (SensorsCore posts
 * HttpApi.HOST_DATA_REPORT + Api.SENSORS_HOST as JSON {event_count, event_list, report_time}
 * and reads only the HTTP status, 200 meaning delivered). Each entry of event_list is kept. */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SensorsEndpoints {
    /** HttpApi.HOST_DATA_REPORT + com.taltaro.lib_sensors.core.Api.SENSORS_HOST. */
    static final String UPLOAD = "/app/index/index";

    private SensorsEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("POST", UPLOAD, call -> {
            JsonObject body = call.json();
            if (body == null || !body.has("event_list") || !body.get("event_list").isJsonArray()) {
                throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 event_list");
            }
            for (JsonElement e : body.getAsJsonArray("event_list")) {
                if (e.isJsonObject()) {
                    store.addSensorEvent(e.getAsJsonObject());
                }
            }
            return null;
        }).statusOnly();
    }
}
