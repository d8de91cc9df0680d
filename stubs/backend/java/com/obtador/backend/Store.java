/* Stands in for the app's backend: what one server instance keeps in memory. It starts from the
 * data files and holds what the app sends; nothing outlives the instance. Areas add their maps
 * here (and clear them in reset()). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
    /** ACTIVITY_CONFIG data: {"big":{...}}; a test may move its period. */
    private JsonObject activityConfig;
    /** User id -> assistance ids of the free courses received (ACTIVATE_FREE_COURSE2). */
    private final Map<String, Set<String>> receivedFreeCourses = new HashMap<>();
    /** upgrade_type of each CHECK_APP_VERSION call ("auto" from the main screen, "manual" from settings). */
    private final List<String> versionChecks = new ArrayList<>();
    /** The newer version CHECK_APP_VERSION offers; null: none (the app is the latest). */
    private String newAppVersion;
    /** User id -> ids of the courses whose order is paid. */
    private final Map<String, Set<Integer>> paidCourses = new HashMap<>();
    /** trade_pno -> order (CREATE_ORDER), in creation order; unpaid until markOrderPaid. */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int lastOrderNumber;
    /** "user|course" -> video id -> last progress second the app pushed (UPLOAD_VIDEO_PROGRESS). */
    private final Map<String, Map<Integer, Integer>> videoProgress = new HashMap<>();
    private final Map<String, Integer> lastVideo = new HashMap<>();

    Store() {
        reset();
    }

    synchronized void reset() {
        appConfig = Data.load("app_config.json").getAsJsonObject().getAsJsonArray("list");
        sensorEvents.clear();
        tokens.clear();
        activityConfig = Data.load("main_activity_config.json").getAsJsonObject();
        receivedFreeCourses.clear();
        versionChecks.clear();
        newAppVersion = null;
        paidCourses.clear();
        orders.clear();
        lastOrderNumber = 0;
        videoProgress.clear();
        lastVideo.clear();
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

    public synchronized JsonObject activityConfig() {
        return activityConfig.deepCopy();
    }

    /** Moves the current activity's period (yyyy-MM-dd HH:mm:ss), as a new activity would. */
    public synchronized void setActivityPeriod(String startTime, String endTime) {
        JsonObject big = activityConfig.getAsJsonObject("big");
        big.addProperty("start_time", startTime);
        big.addProperty("end_time", endTime);
    }

    public synchronized boolean hasReceivedFreeCourse(String userId, String assistanceId) {
        return receivedFreeCourses.getOrDefault(userId, Set.of()).contains(assistanceId);
    }

    public synchronized void receiveFreeCourse(String userId, String assistanceId) {
        receivedFreeCourses.computeIfAbsent(userId, u -> new HashSet<>()).add(assistanceId);
    }

    public synchronized void addVersionCheck(String upgradeType) {
        versionChecks.add(upgradeType);
    }

    public synchronized List<String> versionChecks() {
        return new ArrayList<>(versionChecks);
    }

    public synchronized String newAppVersion() {
        return newAppVersion;
    }

    /** Makes CHECK_APP_VERSION offer versionName as newer than the app (null: none). */
    public synchronized void setNewAppVersion(String versionName) {
        newAppVersion = versionName;
    }

    /** Marks the user's order of the course paid: the course joins the user's bought courses. */
    public synchronized void markCoursePaid(String userId, int courseId) {
        paidCourses.computeIfAbsent(userId, u -> new LinkedHashSet<>()).add(courseId);
    }

    /** Ids of the courses the user has paid for (empty for none). */
    public synchronized Set<Integer> paidCourses(String userId) {
        return new LinkedHashSet<>(paidCourses.getOrDefault(userId, Collections.emptySet()));
    }

    /** One order as CREATE_ORDER made it. */
    public static final class Order {
        public final String tradePno;
        public final String userId;
        public final String productId;
        public final int courseId;
        public final String productName;
        public final int unitPrice;
        public final int num;
        /** The address the app sent (addr_info), or null. */
        public JsonObject address;
        public boolean paid;
        /** How many times the app asked for payment parameters (PAY). */
        public int payRequests;

        Order(String tradePno, String userId, String productId, int courseId, String productName, int unitPrice, int num) {
            this.tradePno = tradePno;
            this.userId = userId;
            this.productId = productId;
            this.courseId = courseId;
            this.productName = productName;
            this.unitPrice = unitPrice;
            this.num = num;
        }
    }

    /** A new unpaid order; its trade_pno is returned. */
    public synchronized Order createOrder(String userId, String productId, int courseId, String productName, int unitPrice, int num, JsonObject address) {
        String tradePno = String.format("T%08d", ++lastOrderNumber);
        Order order = new Order(tradePno, userId, productId, courseId, productName, unitPrice, num);
        order.address = address;
        orders.put(tradePno, order);
        return order;
    }

    /** The order, or null. */
    public synchronized Order order(String tradePno) {
        return tradePno == null ? null : orders.get(tradePno);
    }

    /** The user's orders, oldest first. */
    public synchronized List<Order> orders(String userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId.equals(userId)) {
                out.add(o);
            }
        }
        return out;
    }

    /** For tests only (no endpoint calls it): the order is paid, its course joins the user's bought courses. */
    public synchronized void markOrderPaid(String tradePno) {
        Order order = orders.get(tradePno);
        if (order == null) {
            throw new IllegalArgumentException("no order " + tradePno);
        }
        order.paid = true;
        markCoursePaid(order.userId, order.courseId);
    }

    /** Keeps the progress the app pushed for a video of a course. */
    public synchronized void putVideoProgress(String userId, int courseId, int videoId, int progressSecond) {
        videoProgress.computeIfAbsent(userId + "|" + courseId, k -> new LinkedHashMap<>()).put(videoId, progressSecond);
    }

    public synchronized void setLastVideo(String userId, int courseId, int videoId) {
        lastVideo.put(userId + "|" + courseId, videoId);
    }

    /** Video id -> progress second pushed for the course (empty for none). */
    public synchronized Map<Integer, Integer> videoProgress(String userId, int courseId) {
        return new LinkedHashMap<>(videoProgress.getOrDefault(userId + "|" + courseId, Collections.emptyMap()));
    }

    public synchronized int lastVideo(String userId, int courseId) {
        return lastVideo.getOrDefault(userId + "|" + courseId, 0);
    }
}
