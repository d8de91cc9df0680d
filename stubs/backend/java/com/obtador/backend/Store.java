/* Stands in for the app's backend: what one server instance keeps in memory. It starts from the
 * data files and holds what the app sends; nothing outlives the instance. Areas add their maps
 * here (and clear them in reset()). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** APP_CONFIG entries: {key, value:{android, ios}}. */
    private JsonArray appConfig;
    /** Events the sensors upload delivered, each one entry of its event_list, in arrival order. */
    private final List<JsonObject> sensorEvents = new ArrayList<>();
    /** Issued token -> user id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** User id -> the user's record (the USER_INFO fields), made on first use. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** User id -> ids of the courses whose order is paid. */
    private final Map<String, Set<Integer>> paidCourses = new HashMap<>();

    Store() {
        reset();
    }

    synchronized void reset() {
        appConfig = Data.load("app_config.json").getAsJsonObject().getAsJsonArray("list");
        sensorEvents.clear();
        tokens.clear();
        users.clear();
        paidCourses.clear();
    }

    /** The APP_CONFIG data: {"list":[...]}. */
    public synchronized JsonObject appConfig() {
        JsonObject data = new JsonObject();
        data.add("list", appConfig.deepCopy());
        return data;
    }

    /** Sets value.android of the config entry key, adding the entry (ios 0) when missing. */
    public synchronized void setAppConfig(String key, int android) {
        for (JsonElement e : appConfig) {
            JsonObject entry = e.getAsJsonObject();
            if (key.equals(entry.get("key").getAsString())) {
                entry.getAsJsonObject("value").addProperty("android", android);
                return;
            }
        }
        JsonObject value = new JsonObject();
        value.addProperty("android", android);
        value.addProperty("ios", 0);
        JsonObject entry = new JsonObject();
        entry.addProperty("key", key);
        entry.add("value", value);
        appConfig.add(entry);
    }

    public synchronized void addSensorEvent(JsonObject event) {
        sensorEvents.add(event);
    }

    public synchronized List<JsonObject> sensorEvents() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject e : sensorEvents) {
            copy.add(e.deepCopy());
        }
        return copy;
    }

    /** A new token for userId; the Authorization header "Basic &lt;token&gt;" then names that user. */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user a token was issued to, or null (also for a null token). */
    public synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * The record of userId: {openid, user_type, nickname, headimgurl, telphone, create_time,
     * target, mytarget}, as USER_INFO answers it. Made from mine_user_new.json on first use
     * (openid is the user id, create_time the time it is made); the caller may change it
     * (sign-in sets telphone, a set target sets target).
     */
    public synchronized JsonObject user(String userId) {
        return users.computeIfAbsent(userId, id -> {
            JsonObject user = Data.load("mine_user_new.json").getAsJsonObject();
            user.addProperty("openid", id);
            user.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return user;
        });
    }

    /** Marks the user's order of the course paid: the course joins the user's bought courses. */
    public synchronized void markCoursePaid(String userId, int courseId) {
        paidCourses.computeIfAbsent(userId, u -> new LinkedHashSet<>()).add(courseId);
    }

    /** Ids of the courses the user has paid for (empty for none). */
    public synchronized Set<Integer> paidCourses(String userId) {
        return new LinkedHashSet<>(paidCourses.getOrDefault(userId, Collections.emptySet()));
    }
}
