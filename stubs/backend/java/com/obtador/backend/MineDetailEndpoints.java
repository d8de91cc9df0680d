/* Stands in for the app's backend: the mine area's own pages (addresses, my orders and their
 * logistics, course codes, group-buy orders, customer service, sign-out, the offline page's course
 * states). Addresses and used codes are kept in Store; my orders are the Store's orders (unpaid
 * unless a test marks one paid). Paths are the path parts of the HttpApi constants named beside
 * them (HttpApi is not read here: loading it fixes the app's hosts). */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MineDetailEndpoints {
    /** HttpApi.USER_ADDRESS2: {limit, data:[AddressBean.DataBean]} of the user; limit 1 when no more may be added. */
    static final String USER_ADDRESS2 = "/wxpub/api/user_addressv2";
    /** HttpApi.NEW_ADDRESS: NewAddressReq {name, tel, area, areacode, address, type} adds an address. */
    static final String NEW_ADDRESS = "/wxpub/api/user_address";
    /** HttpApi.MODIFY_ADDRESS: NewAddressReq with the id of the address it changes. */
    static final String MODIFY_ADDRESS = "/wxpub/api/user_address_put";
    /** HttpApi.DELETE_ADDRESS: {id}. */
    static final String DELETE_ADDRESS = "/wxpub/api/user_address_delete";
    /** HttpApi.MY_ORDER: [MyOrderBean] of the user's orders. */
    static final String MY_ORDER = "/wxpub/api/order";
    /** HttpApi.DELETE_ORDER: ShopOrderTradePnoReq {trade_pno}; a paid order stays. */
    static final String DELETE_ORDER = "/app/api/order_delete";
    /** HttpApi.LOGISTISCS_INFO: {track_name, track_no} of trade_no's latest parcel. */
    static final String LOGISTISCS_INFO = "/app/iap/track";
    /** HttpApi.CHECK_ACTIVE_CODE: ?code -> {code} (ActiveCodeBean) when the code can be used. */
    static final String CHECK_ACTIVE_CODE = "/wxpub/api/code";
    /** HttpApi.COURSE_INFO_BY_CODE: {code} -> [CodeCourseInfoBean] of the code's courses. */
    static final String COURSE_INFO_BY_CODE = "/wxpub/api/code_detail";
    /** HttpApi.ACTIVITE_COURSE: {code}; read bare: {errcode, errmsg, data:{body}}. */
    static final String ACTIVITE_COURSE = "/wxpub/api/activation";
    /** HttpApi.QRCODE_URL: Qrbean, from mine_code_qrcode.json. */
    static final String QRCODE_URL = "/wxpub/api/code_qrcode";
    /** HttpApi.GROUP_ORDER_DELETE: {product_assemble_active_result_id}. */
    static final String GROUP_ORDER_DELETE = "/app/AssembleBuy/destroy_result";
    /** HttpApi.SERVICE_LIST: [ServiceListBean], from mine_service_list.json. */
    static final String SERVICE_LIST = "/wxpub/api/service_subject";
    /** HttpApi.LOGIN_OUT: signs the caller's token out. */
    static final String LOGIN_OUT = "/app/login/login_out";
    /** HttpApi.QUERY_COURSE_STATE: CourseReq {course_ids} -> [CourseStateBean {id, end_time, status, buy_status}]. */
    static final String QUERY_COURSE_STATE = "/app/api/course_status";

    /** How many addresses a user may keep. */
    private static final int ADDRESS_LIMIT = 20;
    /** ACTIVITE_COURSE's errcode for a code already used / unknown (CodeOrderConfirmActivity shows errmsg). */
    private static final int CODE_USED = 1104;
    private static final int CODE_UNKNOWN = 1105;

    private MineDetailEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("GET", USER_ADDRESS2, call -> {
            List<JsonObject> list = store.addresses(call.userId());
            JsonArray data = new JsonArray();
            list.forEach(data::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("limit", list.size() >= ADDRESS_LIMIT ? 1 : 0);
            answer.add("data", data);
            return answer;
        }).signedIn();
        r.on("POST", NEW_ADDRESS, call -> {
            if (store.addresses(call.userId()).size() >= ADDRESS_LIMIT) {
                throw new ApiError(ApiError.BAD_PARAMS, "收货地址已达上限");
            }
            JsonObject address = address(call);
            address.remove("id");
            store.saveAddress(call.userId(), address);
            return null;
        }).signedIn();
        r.on("POST", MODIFY_ADDRESS, call -> {
            JsonObject address = address(call);
            if (!address.has("id") || !store.saveAddress(call.userId(), address)) {
                throw new ApiError(ApiError.NOT_FOUND, "地址不存在");
            }
            return null;
        }).signedIn();
        r.on("POST", DELETE_ADDRESS, call -> {
            if (!store.deleteAddress(call.userId(), call.required("id"))) {
                throw new ApiError(ApiError.NOT_FOUND, "地址不存在");
            }
            return null;
        }).signedIn();

        r.on("GET", MY_ORDER, call -> {
            JsonArray list = new JsonArray();
            for (Store.Order order : store.orders(call.userId())) {
                list.add(myOrder(order));
            }
            return list;
        }).signedIn();
        r.on("POST", DELETE_ORDER, call -> {
            Store.Order order = store.order(call.required("trade_pno"));
            if (order == null || !order.userId.equals(call.userId())) {
                throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
            }
            if (order.paid) {
                throw new ApiError(ApiError.BAD_PARAMS, "已支付的订单不能删除");
            }
            store.deleteOrder(order.tradePno);
            return null;
        }).signedIn();
        r.on("GET", LOGISTISCS_INFO, call -> {
            Store.Order order = store.order(call.required("trade_no"));
            if (order == null || !order.userId.equals(call.userId()) || order.parcels.isEmpty()) {
                throw new ApiError(ApiError.NOT_FOUND, "暂无物流信息");
            }
            Store.Parcel parcel = order.parcels.get(order.parcels.size() - 1);
            JsonObject data = new JsonObject();
            data.addProperty("track_name", parcel.companyName);
            data.addProperty("track_no", parcel.number);
            return data;
        }).signedIn();

        r.on("GET", CHECK_ACTIVE_CODE, call -> {
            String code = call.required("code");
            if (store.codeCourses(code) == null) {
                throw new ApiError(ApiError.NOT_FOUND, "激活码不存在");
            }
            if (store.codeUsedBy(code) != null) {
                throw new ApiError(ApiError.BAD_PARAMS, "激活码已被使用");
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", code);
            return data;
        }).signedIn();
        r.on("POST", COURSE_INFO_BY_CODE, call -> {
            List<Integer> ids = store.codeCourses(call.required("code"));
            if (ids == null) {
                throw new ApiError(ApiError.NOT_FOUND, "激活码不存在");
            }
            JsonArray list = new JsonArray();
            for (int id : ids) {
                JsonObject course = CourseDetailEndpoints.course(id);
                JsonObject info = new JsonObject();
                info.add("course_name", course.get("course_name"));
                info.add("subject_name", course.get("subject_name"));
                info.add("cover_url", course.get("cover_url"));
                info.add("price", course.get("price"));
                info.add("initial_price", course.get("initial_price"));
                list.add(info);
            }
            return list;
        }).signedIn();
        r.on("POST", ACTIVITE_COURSE, call -> {
            String code = call.required("code");
            List<Integer> ids = store.codeCourses(code);
            JsonObject answer = new JsonObject();
            if (ids == null) {
                answer.addProperty("errcode", CODE_UNKNOWN);
                answer.addProperty("errmsg", "激活码不存在");
            } else if (!store.useCode(code, call.userId(), ids)) {
                answer.addProperty("errcode", CODE_USED);
                answer.addProperty("errmsg", "激活码已被使用");
            } else {
                List<String> names = new ArrayList<>();
                for (int id : ids) {
                    names.add(CourseDetailEndpoints.course(id).get("course_name").getAsString());
                }
                JsonObject data = new JsonObject();
                data.addProperty("body", String.join("、", names));
                answer.addProperty("errcode", 0);
                answer.addProperty("errmsg", "ok");
                answer.add("data", data);
            }
            return answer;
        }).signedIn().bare();
        r.on("GET", QRCODE_URL, call -> Data.load("mine_code_qrcode.json")).signedIn();

        // Only a failed group's order (status 4) offers 删除; group buys here don't fail (they don't
        // expire), so there is none to delete.
        r.on("POST", GROUP_ORDER_DELETE, call -> {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }).signedIn();
        r.on("GET", SERVICE_LIST, call -> Data.load("mine_service_list.json")).signedIn();
        r.on("GET", LOGIN_OUT, call -> {
            store.dropToken(call.token());
            return null;
        }).signedIn();
        r.on("POST", QUERY_COURSE_STATE, call -> {
            JsonObject body = call.json();
            if (body == null || !body.has("course_ids")) {
                throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 course_ids");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("course_ids")) {
                JsonObject course = CourseDetailEndpoints.course(e.getAsInt());
                if (course == null) {
                    continue;
                }
                int endTime = course.get("end_time").getAsInt();
                JsonObject state = new JsonObject();
                state.add("id", course.get("id"));
                // The app reads end_time as when the user's access ends; a course without an end
                // (0) never ends.
                state.addProperty("end_time", endTime == 0 ? Integer.MAX_VALUE : endTime);
                state.add("status", course.get("status"));
                state.addProperty("buy_status", store.paidCourses(call.userId()).contains(course.get("id").getAsInt()) ? 1 : 0);
                list.add(state);
            }
            return list;
        }).signedIn();
    }

    /** The address the app sent: name, tel, area and address are needed. */
    private static JsonObject address(Call call) {
        JsonObject body = call.json();
        if (body == null) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少地址");
        }
        for (String key : new String[]{"name", "tel", "area", "address"}) {
            if (!body.has(key) || body.get(key).isJsonNull() || body.get(key).getAsString().trim().isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 " + key);
            }
        }
        JsonObject address = body.deepCopy();
        if (!address.has("type")) {
            address.addProperty("type", 1);
        }
        return address;
    }

    /** A Store order as MyOrderBean: unpaid (status 0) until a test marks it paid (1). */
    private static JsonObject myOrder(Store.Order order) {
        JsonObject course = CourseDetailEndpoints.course(order.courseId);
        JsonObject bean = new JsonObject();
        bean.addProperty("trade_pno", order.tradePno);
        // The app pays again and reads the order (ORDER_INFO) by this number.
        bean.addProperty("trade_no", order.tradePno);
        bean.addProperty("channel", "app");
        bean.addProperty("status", order.paid ? 1 : 0);
        bean.addProperty("total_fee", order.unitPrice * order.num);
        bean.addProperty("body", order.productName);
        bean.add("cover_url", course.get("cover_url"));
        bean.addProperty("product_id", order.productId);
        bean.addProperty("product_price", order.unitPrice);
        bean.addProperty("product_num", order.num);
        bean.add("product_type", course.get("product_type"));
        bean.add("product_types", course.get("product_types"));
        bean.addProperty("resource_id", order.courseId);
        bean.add("subject_id", course.get("subject_id"));
        bean.add("subject_name", course.get("subject_name"));
        bean.addProperty("is_comment", 0);
        bean.addProperty("is_mail", course.has("is_mail") ? course.get("is_mail").getAsInt() : 0);
        bean.addProperty("create_time", order.createTime);
        bean.addProperty("update_time", "");
        return bean;
    }
}
