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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Store {
    /** APP_CONFIG entries: {key, value:{android, ios}}. */
    private JsonArray appConfig;
    /** Events the sensors upload delivered, each one entry of its event_list, in arrival order. */
    private final List<JsonObject> sensorEvents = new ArrayList<>();
    /** Issued token -> user id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Sign-in area: phone number -> the SMS code last issued for it (one-time). */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Sign-in area: user id -> user. */
    private final Map<String, User> users = new HashMap<>();
    /** Sign-in area: fission gifts activated, as "phone/product_id". */
    private final Set<String> claimedGifts = new HashSet<>();
    private final Random random = new Random();
    private int nextUser;

    /** A user of the sign-in area: a phone number and a WeChat openid, either of them null until bound. */
    public static final class User {
        public final String id;
        String phone;
        String openid;

        User(String id) {
            this.id = id;
        }
    }
    /** ACTIVITY_CONFIG data: {"big":{...}}; a test may move its period. */
    private JsonObject activityConfig;
    /** User id -> assistance ids of the free courses received (ACTIVATE_FREE_COURSE2). */
    private final Map<String, Set<String>> receivedFreeCourses = new HashMap<>();
    /** upgrade_type of each CHECK_APP_VERSION call ("auto" from the main screen, "manual" from settings). */
    private final List<String> versionChecks = new ArrayList<>();
    /** The newer version CHECK_APP_VERSION offers; null: none (the app is the latest). */
    private String newAppVersion;
    /** Mine area: user id -> the profile USER_INFO answers (nickname, avatar, target, ...). */
    private final Map<String, JsonObject> userInfos = new HashMap<>();
    /** User id -> ids of the courses whose order is paid. */
    private final Map<String, Set<Integer>> paidCourses = new HashMap<>();

    Store() {
        reset();
    }

    synchronized void reset() {
        appConfig = Data.load("app_config.json").getAsJsonObject().getAsJsonArray("list");
        sensorEvents.clear();
        tokens.clear();
        smsCodes.clear();
        users.clear();
        claimedGifts.clear();
        nextUser = 0;
        activityConfig = Data.load("main_activity_config.json").getAsJsonObject();
        receivedFreeCourses.clear();
        versionChecks.clear();
        newAppVersion = null;
        userInfos.clear();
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

    /** Issues a new random 6-digit SMS code for phone; it replaces the one issued before. */
    synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The SMS code last issued for phone and not used yet, or null (what the user's phone received). */
    public synchronized String lastCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one issued for phone; the code is then used up. */
    synchronized boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    synchronized User newUser() {
        User user = new User("u" + (++nextUser));
        users.put(user.id, user);
        return user;
    }

    synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    synchronized void bindPhone(User user, String phone) {
        user.phone = phone;
    }

    synchronized void bindOpenid(User user, String openid) {
        user.openid = openid;
    }

    /** The phone number bound to the user, or null. */
    public synchronized String phoneOf(String userId) {
        User u = user(userId);
        return u == null ? null : u.phone;
    }

    /** The WeChat openid bound to the user, or null. */
    public synchronized String openidOf(String userId) {
        User u = user(userId);
        return u == null ? null : u.openid;
    }

    /** Records an activated fission gift; false when it was activated before. */
    synchronized boolean claimGift(String phone, String productId) {
        return claimedGifts.add(phone + "/" + productId);
    }

    public synchronized boolean giftClaimed(String phone, String productId) {
        return claimedGifts.contains(phone + "/" + productId);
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

    /**
     * Mine area: the profile of userId as USER_INFO answers it, {user_type, nickname, headimgurl,
     * target, mytarget, create_time}; its phone and openid are the sign-in area's (phoneOf,
     * openidOf). Made from mine_user_new.json on first use, create_time the time it is made; the
     * caller may change it (a set target sets target).
     */
    public synchronized JsonObject userInfo(String userId) {
        return userInfos.computeIfAbsent(userId, id -> {
            JsonObject info = Data.load("mine_user_new.json").getAsJsonObject();
            info.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            return info;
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
