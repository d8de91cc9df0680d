/* Stands in for the app's backend: group buys (拼团) of a course with assemble_info (course_detail.json).
 * Opening and joining a group each make an unpaid Store order; a member counts once a test's own
 * Store.markOrderPaid pays that order, and the group is complete with assemble_info.number paid
 * members. The course detail's my_info, in_progress_list and join_number and the user's group-buy
 * list are answered from these. Paths are the path parts of the HttpApi constants named beside them. */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class GroupEndpoints {
    /** HttpApi.LEADER_CREATE_ORDER: {product_assemble_id, pay_type, trade_type[, user_address_id]} opens a group -> {wechat_order_info}. */
    static final String LEADER_CREATE_ORDER = "/app/AssembleBuy/store_active";
    /** HttpApi.GROUP_CREATE_ORDER: {product_assemble_active_id, ...} joins that group -> {wechat_order_info}. */
    static final String GROUP_CREATE_ORDER = "/app/AssembleBuy/store_active_result";
    /** HttpApi.GROUP_BUY_PAGE_INFO: {product_assemble_active_id} -> {info:{number, remain_count, user_list:[{avatar_url}]}}. */
    static final String GROUP_BUY_PAGE_INFO = "/app/AssembleBuy/buy_page_info";
    /** HttpApi.GROUP_SHARE_INFO: {product_assemble_active_id} -> {info:{title, cover_url, now_price, end_expire, remain_count}}. */
    static final String GROUP_SHARE_INFO = "/app/AssembleBuy/active_result_process";

    private GroupEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("POST", LEADER_CREATE_ORDER, call -> {
            JsonObject course = null;
            for (JsonElement e : Data.load("course_detail.json").getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("assemble_info") && c.getAsJsonObject("assemble_info").get("id").getAsInt() == call.intParam("product_assemble_id", 0)) {
                    course = OrderEndpoints.sellable(c.get("product_id").getAsString());
                }
            }
            if (course == null) {
                throw new ApiError(ApiError.NOT_FOUND, "拼团活动不存在");
            }
            JsonObject info = course.getAsJsonObject("assemble_info");
            int leaderPrice = info.get("leader_price").getAsInt();
            return payInfo(store.groupOrder(null, course.get("id").getAsInt(), info.get("number").getAsInt(), call.userId(),
                    course.get("product_id").getAsString(), course.get("course_name").getAsString(),
                    leaderPrice != 0 ? leaderPrice : info.get("now_price").getAsInt()));
        }).signedIn();
        r.on("POST", GROUP_CREATE_ORDER, call -> {
            Store.Group group = group(store, call);
            for (Store.Order o : group.paid()) {
                if (o.userId.equals(call.userId())) {
                    throw new ApiError(ApiError.BAD_PARAMS, "您已参加该团");
                }
            }
            if (group.paid().size() >= group.number) {
                throw new ApiError(ApiError.BAD_PARAMS, "该团已满");
            }
            JsonObject course = CourseDetailEndpoints.course(group.courseId);
            return payInfo(store.groupOrder(group, group.courseId, group.number, call.userId(), course.get("product_id").getAsString(),
                    course.get("course_name").getAsString(), course.getAsJsonObject("assemble_info").get("now_price").getAsInt()));
        }).signedIn();
        r.on("POST", GROUP_BUY_PAGE_INFO, call -> {
            Store.Group group = group(store, call);
            JsonObject info = new JsonObject();
            info.addProperty("number", group.number);
            info.addProperty("remain_count", group.number - group.paid().size());
            info.add("user_list", members(store, group.paid()));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        }).signedIn();
        r.on("POST", GROUP_SHARE_INFO, call -> {
            Store.Group group = group(store, call);
            JsonObject course = CourseDetailEndpoints.course(group.courseId);
            JsonObject assemble = course.getAsJsonObject("assemble_info");
            JsonObject info = new JsonObject();
            info.add("title", course.get("course_name"));
            info.add("cover_url", course.get("cover_url"));
            info.add("now_price", assemble.get("now_price"));
            info.add("end_expire", assemble.get("end_expire"));
            info.addProperty("remain_count", group.number - group.paid().size());
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        }).signedIn();
    }

    /** Fills the course's assemble_info for the user: my_info (the user's group), the others' open groups, how many joined. */
    static void fill(Store store, String userId, JsonObject course) {
        JsonObject info = course.getAsJsonObject("assemble_info");
        JsonArray inProgress = new JsonArray();
        int joined = 0;
        for (Store.Group group : store.groups(course.get("id").getAsInt())) {
            List<Store.Order> paid = group.paid();
            joined += paid.size();
            boolean mine = paid.stream().anyMatch(o -> o.userId.equals(userId));
            int endExpire = paid.size() < group.number ? info.get("end_expire").getAsInt() : 0;
            if (mine) {
                JsonObject my = new JsonObject();
                my.addProperty("id", group.id);
                my.addProperty("end_expire", endExpire);
                my.add("user_list", members(store, paid));
                info.add("my_info", my);
            } else if (!paid.isEmpty() && endExpire > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("product_assemble_active_id", group.id);
                item.addProperty("remain_count", group.number - paid.size());
                item.addProperty("end_expire", endExpire);
                item.add("leader_info", members(store, paid).get(0));
                inProgress.add(item);
            }
        }
        info.add("in_progress_list", inProgress);
        info.addProperty("join_number", joined);
    }

    /** GROUP_ORDER_LIST's {list:[GroupOrderBean.ListBean]}: the user's paid group orders, status 2 waiting, 3 complete; one page. */
    static JsonObject myGroupOrders(Store store, String userId, int page) {
        JsonArray list = new JsonArray();
        for (Store.Order order : store.orders(userId)) {
            if (order.group != null && order.paid && page == 1) {
                JsonObject course = CourseDetailEndpoints.course(order.courseId);
                JsonArray types = new JsonArray();
                for (String t : course.get("product_types").getAsString().split(",")) {
                    types.add(Integer.parseInt(t.trim()));
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Integer.parseInt(order.tradePno.substring(1)));
                bean.addProperty("resource_id", order.courseId);
                bean.addProperty("title", order.productName);
                bean.addProperty("pay_price", order.unitPrice);
                bean.addProperty("status", order.group.paid().size() >= order.group.number ? 3 : 2);
                bean.add("product_types", types);
                list.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static Store.Group group(Store store, Call call) {
        Store.Group group = store.group(call.intParam("product_assemble_active_id", 0));
        if (group == null) {
            throw new ApiError(ApiError.NOT_FOUND, "拼团不存在");
        }
        return group;
    }

    /** {wechat_order_info}: what WeChat pay would take for the order. */
    private static JsonObject payInfo(Store.Order order) {
        JsonObject data = new JsonObject();
        data.add("wechat_order_info", OrderEndpoints.payParams(order));
        return data;
    }

    /** [{avatar_url, nick_name}] of the orders' users, in order. */
    private static JsonArray members(Store store, List<Store.Order> orders) {
        JsonArray users = new JsonArray();
        for (Store.Order o : orders) {
            JsonObject user = new JsonObject();
            user.add("avatar_url", store.userInfo(o.userId).get("headimgurl"));
            user.add("nick_name", store.userInfo(o.userId).get("nickname"));
            users.add(user);
        }
        return users;
    }
}
