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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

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
    /** The latest version's name CHECK_APP_VERSION gives in place of its data's; null: the data's. */
    private String newAppVersion;
    /** The package APP_PACKAGE serves in place of its data file; null: the data file. */
    private byte[] appPackage;
    /** Mine area: user id -> the profile USER_INFO answers (nickname, avatar, target, ...). */
    private final Map<String, JsonObject> userInfos = new HashMap<>();
    /** User id -> ids of the user's courses: paid for (or, free, enrolled in). */
    private final Map<String, Set<Integer>> paidCourses = new HashMap<>();
    /** trade_pno -> order (CREATE_ORDER), in creation order; unpaid until markOrderPaid. */
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int lastOrderNumber;
    /** "user|course" -> video id -> last progress second the app pushed (UPLOAD_VIDEO_PROGRESS). */
    private final Map<String, Map<Integer, Integer>> videoProgress = new HashMap<>();
    private final Map<String, Integer> lastVideo = new HashMap<>();
    /** Question area: user id -> exam id -> {progress (the JSON string last uploaded), ref}. */
    private final Map<String, Map<Integer, JsonObject>> examProgress = new HashMap<>();
    /** Question area: user id -> starred questions, each {subject_id, exam_id, exam_type, column_id, question_id, time}. */
    private final Map<String, List<JsonObject>> starredQuestions = new HashMap<>();
    /** Question area: user id -> wrong questions, entries as for starredQuestions. */
    private final Map<String, List<JsonObject>> wrongQuestions = new HashMap<>();

    /** User id -> the exam targets saved (USER_TARGET / POST_FIRST_USER_TARGET / POST_USER_TARGET body). */
    private final Map<String, JsonObject> userTargets = new HashMap<>();
    /** User id -> the Putonghua target set (PUTONGHUA_POST_TARGET): {level, exam_time (yyyy-MM-dd)}, each once set. */
    private final Map<String, JsonObject> putonghuaTargets = new HashMap<>();
    /** User id -> group-buy ids whose start the user asked to be reminded of (GROUP_START_NOTICE). */
    private final Map<String, Set<Integer>> groupNotices = new HashMap<>();
    /** Listening comments the users sent (SEND_LISTEN_DETAIL_COMMENT), oldest first. */
    private final List<JsonObject> listenComments = new ArrayList<>();
    /** Mine area: user id -> shipping addresses the app saved ({id, name, tel, area, areacode, address, type}), oldest first. */
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private int lastAddressNumber;
    /** Mine area: course codes a test registered (addCode) -> the course ids each gives. */
    private final Map<String, List<Integer>> codes = new HashMap<>();
    /** Mine area: course codes used (ACTIVITE_COURSE) -> the user who used each. */
    private final Map<String, String> usedCodes = new HashMap<>();
    /** Course comments the users sent (POST_COURSE_COMMENT), oldest first. */
    private final List<JsonObject> courseComments = new ArrayList<>();
    /** Group buys opened (LEADER_CREATE_ORDER) by product_assemble_active_id, in opening order. */
    private final Map<Integer, Group> groups = new LinkedHashMap<>();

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
        appPackage = null;
        userInfos.clear();
        paidCourses.clear();
        orders.clear();
        lastOrderNumber = 0;
        videoProgress.clear();
        lastVideo.clear();
        userTargets.clear();
        groupNotices.clear();
        putonghuaTargets.clear();
        listenComments.clear();
        addresses.clear();
        lastAddressNumber = 0;
        codes.clear();
        usedCodes.clear();
        courseComments.clear();
        groups.clear();
        examProgress.clear();
        starredQuestions.clear();
        wrongQuestions.clear();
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

    /** Signs a token out (LOGIN_OUT): it names no user any more. */
    public synchronized void dropToken(String token) {
        tokens.remove(token);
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

    /** Makes versionName the latest version CHECK_APP_VERSION gives (null: the data's, the app's own). */
    public synchronized void setNewAppVersion(String versionName) {
        newAppVersion = versionName;
    }

    public synchronized byte[] appPackage() {
        return appPackage;
    }

    /** Makes APP_PACKAGE serve these bytes, whose MD5 then differs from the one the version check gives. */
    public synchronized void setAppPackage(byte[] bytes) {
        appPackage = bytes;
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

    /** The user's saved exam targets, or null when none were set. */
    public synchronized JsonObject userTarget(String userId) {
        JsonObject target = userTargets.get(userId);
        return target == null ? null : target.deepCopy();
    }

    public synchronized void setUserTarget(String userId, JsonObject target) {
        userTargets.put(userId, target.deepCopy());
    }

    /** The user's Putonghua target, {level, exam_time} as far as set (empty for none or no user). */
    synchronized JsonObject putonghuaTarget(String userId) {
        JsonObject target = putonghuaTargets.get(userId);
        return target == null ? new JsonObject() : target.deepCopy();
    }

    /** Sets the level and/or the exam date (yyyy-MM-dd) of the user's Putonghua target; a null one stays. */
    synchronized void setPutonghuaTarget(String userId, String level, String examTime) {
        JsonObject target = putonghuaTargets.computeIfAbsent(userId, u -> new JsonObject());
        if (level != null) {
            target.addProperty("level", level);
        }
        if (examTime != null) {
            target.addProperty("exam_time", examTime);
        }
    }

    /** Ids of the group buys the user is to be reminded of. */
    public synchronized Set<Integer> groupNotices(String userId) {
        return new LinkedHashSet<>(groupNotices.getOrDefault(userId, Collections.emptySet()));
    }

    public synchronized void setGroupNotice(String userId, int groupId, boolean on) {
        Set<Integer> ids = groupNotices.computeIfAbsent(userId, u -> new LinkedHashSet<>());
        if (on) {
            ids.add(groupId);
        } else {
            ids.remove(groupId);
        }
    }

    /** Keeps a sent listening comment: {id, user_id, listening_id, comment, time}. */
    public synchronized void addListenComment(JsonObject comment) {
        listenComments.add(comment.deepCopy());
    }

    /** The comments the user sent on one listening article, oldest first. */
    public synchronized List<JsonObject> listenComments(String userId, int listeningId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : listenComments) {
            if (userId != null && userId.equals(c.get("user_id").getAsString())
                    && c.get("listening_id").getAsInt() == listeningId) {
                out.add(c.deepCopy());
            }
        }
        return out;
    }

    /**
     * Keeps the progress the user uploaded for an exam. An empty progress is the app's "clear the
     * record": the progress goes and the exam's ref goes up by one.
     */
    public synchronized void saveExamProgress(String userId, int examId, String progress) {
        JsonObject record = examProgress.computeIfAbsent(userId, u -> new HashMap<>())
                .computeIfAbsent(examId, e -> newProgressRecord());
        if (progress == null || progress.isEmpty()) {
            record.addProperty("progress", "");
            record.addProperty("ref", record.get("ref").getAsInt() + 1);
        } else {
            record.addProperty("progress", progress);
        }
    }

    /** The user's record of an exam: {progress, ref} (progress "" and ref 0 when none). */
    public synchronized JsonObject examProgress(String userId, int examId) {
        JsonObject record = examProgress.getOrDefault(userId, Collections.emptyMap()).get(examId);
        return record == null ? newProgressRecord() : record.deepCopy();
    }

    private static JsonObject newProgressRecord() {
        JsonObject record = new JsonObject();
        record.addProperty("progress", "");
        record.addProperty("ref", 0);
        return record;
    }

    /** Adds a starred (star true) or wrong question of the user unless that question of that exam is there already. */
    public synchronized void addQuestionMark(boolean star, String userId, JsonObject mark) {
        List<JsonObject> marks = (star ? starredQuestions : wrongQuestions).computeIfAbsent(userId, u -> new ArrayList<>());
        for (JsonObject m : marks) {
            if (sameQuestion(m, mark)) {
                return;
            }
        }
        marks.add(mark.deepCopy());
    }

    /** Removes the user's star (star true) or wrong mark of that question of that exam. */
    public synchronized void removeQuestionMark(boolean star, String userId, JsonObject mark) {
        List<JsonObject> marks = (star ? starredQuestions : wrongQuestions).get(userId);
        if (marks != null) {
            marks.removeIf(m -> sameQuestion(m, mark));
        }
    }

    /** The user's starred (star true) or wrong questions, oldest first. */
    public synchronized List<JsonObject> questionMarks(boolean star, String userId) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject m : (star ? starredQuestions : wrongQuestions).getOrDefault(userId, Collections.emptyList())) {
            copy.add(m.deepCopy());
        }
        return copy;
    }

    private static boolean sameQuestion(JsonObject a, JsonObject b) {
        return a.get("exam_id").getAsInt() == b.get("exam_id").getAsInt()
                && a.get("question_id").getAsInt() == b.get("question_id").getAsInt();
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
        /** When it was made, yyyy-MM-dd HH:mm:ss. */
        public final String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        /** The address the app sent (addr_info), or null. */
        public JsonObject address;
        public boolean paid;
        /** How many times the app asked for payment parameters (PAY). */
        public int payRequests;
        /** The group buy this order opened or joined, or null for a single buy. */
        public Group group;
        /** The parcels sent for it (shipOrder), in shipping order. */
        public final List<Parcel> parcels = new CopyOnWriteArrayList<>();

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

    /** A parcel sent for an order: the courier's code (kuaidi100's, as shunfeng) and name, its number, a note. */
    public static final class Parcel {
        public final String company;
        public final String companyName;
        public final String number;
        public final String remark;

        Parcel(String company, String companyName, String number, String remark) {
            this.company = company;
            this.companyName = companyName;
            this.number = number;
            this.remark = remark;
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

    /** A group buy of a course: its members' orders, the opener's first; a member counts once paid. */
    public static final class Group {
        public final int id;
        public final int courseId;
        /** How many paid members complete it. */
        public final int number;
        public final List<Order> orders = new ArrayList<>();

        Group(int id, int courseId, int number) {
            this.id = id;
            this.courseId = courseId;
            this.number = number;
        }

        /** The members' paid orders. */
        public List<Order> paid() {
            List<Order> out = new ArrayList<>();
            for (Order o : orders) {
                if (o.paid) {
                    out.add(o);
                }
            }
            return out;
        }
    }

    /** A new unpaid order of the user in the group (a new group of number members when group is null). */
    synchronized Order groupOrder(Group group, int courseId, int number, String userId, String productId, String productName, int unitPrice) {
        if (group == null) {
            group = new Group(601 + groups.size(), courseId, number);
            groups.put(group.id, group);
        }
        Order order = createOrder(userId, productId, courseId, productName, unitPrice, 1, null);
        order.group = group;
        group.orders.add(order);
        return order;
    }

    synchronized Group group(int id) {
        return groups.get(id);
    }

    /** The group buys of the course, oldest first. */
    synchronized List<Group> groups(int courseId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.courseId == courseId) {
                out.add(g);
            }
        }
        return out;
    }

    /** Keeps a sent course comment: {id, user_id, course_id, trade_no, comment, score, anonymous, time, ...}. */
    synchronized void addCourseComment(JsonObject comment) {
        courseComments.add(comment.deepCopy());
    }

    /** The comments sent on the course, newest first. */
    public synchronized List<JsonObject> courseComments(int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : courseComments) {
            if (c.get("course_id").getAsInt() == courseId) {
                out.add(0, c.deepCopy());
            }
        }
        return out;
    }

    /** A free course (price 0) the user enrolled in (PLACE_ORDER): it joins the user's courses, no payment involved. */
    synchronized void enrollFree(String userId, int courseId) {
        markCoursePaid(userId, courseId);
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

    /** Drops an order (DELETE_ORDER). */
    public synchronized void deleteOrder(String tradePno) {
        orders.remove(tradePno);
    }

    /**
     * For tests only (no endpoint calls it): the order is paid, its course joins the user's bought
     * courses (a group buy's joins its members' once the group is complete).
     */
    public synchronized void markOrderPaid(String tradePno) {
        Order order = orders.get(tradePno);
        if (order == null) {
            throw new IllegalArgumentException("no order " + tradePno);
        }
        order.paid = true;
        for (Order o : order.group == null ? List.of(order) : order.group.paid()) {
            if (order.group == null || order.group.paid().size() >= order.group.number) {
                markCoursePaid(o.userId, o.courseId);
            }
        }
    }

    /** For tests only (no endpoint ships): the seller sends a parcel for the paid order. */
    public synchronized void shipOrder(String tradePno, String company, String companyName, String number, String remark) {
        Order order = orders.get(tradePno);
        if (order == null || !order.paid) {
            throw new IllegalArgumentException("no paid order " + tradePno);
        }
        order.parcels.add(new Parcel(company, companyName, number, remark));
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

    /** The user's addresses, oldest first (copies). */
    public synchronized List<JsonObject> addresses(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses.getOrDefault(userId, Collections.emptyList())) {
            out.add(a.deepCopy());
        }
        return out;
    }

    /** Saves address (without id: a new one, given the next id; with one: that address of the user); a default one (type 0) makes the others not default. False when the id is not the user's. */
    public synchronized boolean saveAddress(String userId, JsonObject address) {
        List<JsonObject> list = addresses.computeIfAbsent(userId, u -> new ArrayList<>());
        JsonObject saved = address.deepCopy();
        if (!saved.has("id") || saved.get("id").isJsonNull() || saved.get("id").getAsString().isEmpty()) {
            saved.addProperty("id", String.valueOf(++lastAddressNumber));
            list.add(saved);
        } else {
            int at = indexOfAddress(list, saved.get("id").getAsString());
            if (at < 0) {
                return false;
            }
            list.set(at, saved);
        }
        if (saved.has("type") && saved.get("type").getAsInt() == 0) {
            for (JsonObject other : list) {
                if (other != saved) {
                    other.addProperty("type", 1);
                }
            }
        }
        return true;
    }

    /** Deletes the user's address; false when the user has none with that id. */
    public synchronized boolean deleteAddress(String userId, String id) {
        List<JsonObject> list = addresses.getOrDefault(userId, new ArrayList<>());
        int at = indexOfAddress(list, id);
        if (at < 0) {
            return false;
        }
        list.remove(at);
        return true;
    }

    private static int indexOfAddress(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Registers a course code (a test's call): it gives these courses, once. No code works until one is added. */
    public synchronized void addCode(String code, Integer... courseIds) {
        codes.put(code, List.of(courseIds));
    }

    /** The course ids a registered code gives, or null for an unknown code. */
    synchronized List<Integer> codeCourses(String code) {
        return codes.get(code);
    }

    /** The user who used the course code, or null while it is unused. */
    public synchronized String codeUsedBy(String code) {
        return usedCodes.get(code);
    }

    /** Uses the course code for the user: its courses join the user's bought courses. False when it was used before. */
    synchronized boolean useCode(String code, String userId, List<Integer> courseIds) {
        if (usedCodes.containsKey(code)) {
            return false;
        }
        usedCodes.put(code, userId);
        for (int courseId : courseIds) {
            markCoursePaid(userId, courseId);
        }
        return true;
    }
}
