/* Stands in for the app's backend: the course area. Paths are the path parts of the HttpApi
 * constants named beside them (HttpApi is not read here: loading it fixes the app's hosts). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

final class CourseEndpoints {
    /** HttpApi.COURSE_MAIN_PAGE: {buy:[BuyBean], recommend:[RecommendBean]}, from course_main.json. */
    static final String COURSE_MAIN_PAGE = "/wxpub/api/user_course";

    private CourseEndpoints() {
    }

    static void register(Router r, Store store) {
        // Open to callers without a token too (the network check probes this path with a bare
        // client): they have bought nothing.
        r.on(COURSE_MAIN_PAGE, call -> mainPage(store.paidCourses(call.userId())));
    }

    /** The user's bought courses (catalogue order) and the recommendations. */
    private static JsonObject mainPage(Set<Integer> paid) {
        JsonObject catalogue = Data.load("course_main.json").getAsJsonObject();
        JsonArray buy = new JsonArray();
        for (JsonElement course : catalogue.getAsJsonArray("courses")) {
            if (paid.contains(course.getAsJsonObject().get("id").getAsInt())) {
                buy.add(course);
            }
        }
        JsonObject data = new JsonObject();
        data.add("buy", buy);
        data.add("recommend", catalogue.getAsJsonArray("recommend"));
        return data;
    }
}
