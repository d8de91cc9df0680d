/* Stands in for the app's backend: the order area (order confirmation: shipping info, creating,
 * paying, querying, changing an order; the order detail). Payment stays unpaid: PAY only hands out WeChat payment
 * parameters (WeChat isn't here to take them), ORDER_STATUS answers what the store holds, and only
 * a test's own Store.markOrderPaid marks an order paid (and only its Store.shipOrder sends a
 * parcel). Paths are the path parts of the HttpApi constants named beside them. */
package com.obtador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

final class OrderEndpoints {
    /** HttpApi.ORDER_ADDRESS: {data:{course_id, is_mail, freight, addr_info}} of product_id: the product's is_mail and freight (0 when it ships nothing), the user's addresses. */
    static final String ORDER_ADDRESS = "/wxpub/api/pre_order";
    /** HttpApi.CREATE_ORDER: OrderCreateReq {addr_info, freight, is_mail, product_id, product_num} -> {trade_pno}. */
    static final String CREATE_ORDER = "/wxpub/shop/create_order";
    /** HttpApi.PAY: {trade_pno, type} -> OrderPayRep, the parameters WeChat pay would take. */
    static final String PAY = "/wxpub/ShopCoupons/jsapi_order";
    /** HttpApi.ORDER_STATUS: {status} of trade_pno, 1 paid, 0 not. */
    static final String ORDER_STATUS = "/app/pay/order_status";
    /** HttpApi.ORDER_INFO: {products:[{product_name, product_price}]} of trade_pno. */
    static final String ORDER_INFO = "/wxpub/shop/order_info";
    /** HttpApi.MODIFY_ORDER: {trade_pno, addr_info} changes the order's address. */
    static final String MODIFY_ORDER = "/wxpub/shopCoupons/update_order";
    /** HttpApi.LOGISC_INFO is HOST + "" (the host itself): POST {trade_pno} -> OrderDetailAndLogisticsRep of the order, express_info its parcels. */
    static final String LOGISC_INFO = "/";

    private OrderEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on("POST", ORDER_ADDRESS, call -> {
            JsonObject course = sellable(call.required("product_id"));
            JsonObject inner = new JsonObject();
            inner.addProperty("course_id", course.get("id").getAsInt());
            inner.addProperty("is_mail", course.has("is_mail") ? course.get("is_mail").getAsInt() : 0);
            inner.addProperty("freight", course.has("freight") ? course.get("freight").getAsInt() : 0);
            inner.add("addr_info", Router.GSON.toJsonTree(store.addresses(call.userId())));
            JsonObject data = new JsonObject();
            data.add("data", inner);
            return data;
        }).signedIn();
        r.on("POST", CREATE_ORDER, call -> {
            JsonObject course = sellable(call.required("product_id"));
            int num = call.intParam("product_num", 1);
            if (num < 1) {
                throw new ApiError(ApiError.BAD_PARAMS, "购买数量错误");
            }
            JsonObject address = call.json() != null && call.json().has("addr_info") && call.json().get("addr_info").isJsonObject()
                    ? call.json().getAsJsonObject("addr_info") : null;
            Store.Order order = store.createOrder(call.userId(), course.get("product_id").getAsString(), course.get("id").getAsInt(),
                    course.get("course_name").getAsString(), course.get("price").getAsInt(), num, address);
            JsonObject data = new JsonObject();
            data.addProperty("trade_pno", order.tradePno);
            return data;
        }).signedIn();
        r.on("POST", PAY, call -> {
            Store.Order order = ownOrder(store, call);
            if (order.paid) {
                throw new ApiError(ApiError.BAD_PARAMS, "订单已支付");
            }
            return payParams(order);
        }).signedIn();
        r.on(ORDER_STATUS, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", ownOrder(store, call).paid ? 1 : 0);
            return data;
        }).signedIn();
        r.on("POST", LOGISC_INFO, call -> {
            Store.Order order = ownOrder(store, call);
            JsonObject course = CourseDetailEndpoints.course(order.courseId);
            JsonObject product = new JsonObject();
            product.addProperty("product_id", order.productId);
            product.addProperty("product_name", order.productName);
            product.addProperty("product_price", order.unitPrice * order.num);
            product.addProperty("product_num", order.num);
            product.add("product_type", course.get("product_type"));
            JsonArray products = new JsonArray();
            products.add(product);
            JsonObject data = new JsonObject();
            data.addProperty("trade_pno", order.tradePno);
            data.addProperty("remark", "");
            data.addProperty("is_mail", course.has("is_mail") ? course.get("is_mail").getAsInt() : 0);
            data.addProperty("freight", course.has("freight") ? course.get("freight").getAsInt() : 0);
            data.add("products", products);
            JsonArray express = new JsonArray();
            for (Store.Parcel parcel : order.parcels) {
                JsonObject row = new JsonObject();
                row.addProperty("type", parcel.company);
                row.addProperty("no", parcel.number);
                row.addProperty("remark", parcel.remark);
                express.add(row);
            }
            data.add("express_info", express);
            return data;
        }).signedIn();
        r.on("POST", ORDER_INFO, call -> {
            Store.Order order = ownOrder(store, call);
            JsonObject product = new JsonObject();
            product.addProperty("product_name", order.productName);
            product.addProperty("product_price", order.unitPrice * order.num);
            JsonArray products = new JsonArray();
            products.add(product);
            JsonObject data = new JsonObject();
            data.add("products", products);
            return data;
        }).signedIn();
        r.on("POST", MODIFY_ORDER, call -> {
            Store.Order order = ownOrder(store, call);
            if (order.paid) {
                throw new ApiError(ApiError.BAD_PARAMS, "订单已支付");
            }
            if (call.json() != null && call.json().has("addr_info") && call.json().get("addr_info").isJsonObject()) {
                order.address = call.json().getAsJsonObject("addr_info");
            }
            return null;
        }).signedIn();
    }

    /** The parameters WeChat pay would take for the order (WeChat isn't here to take them). */
    static JsonObject payParams(Store.Order order) {
        order.payRequests++;
        JsonObject data = new JsonObject();
        data.addProperty("appid", "wx-stand-in");
        data.addProperty("partnerid", "stand-in-partner");
        data.addProperty("prepayid", "prepay-" + order.tradePno);
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", "unsigned-stand-in");
        return data;
    }

    /** The course sold as productId, which must exist, be on the shelves and not have ended. */
    static JsonObject sellable(String productId) {
        JsonObject course = CourseDetailEndpoints.courseOfProduct(productId);
        if (course == null) {
            throw new ApiError(ApiError.NOT_FOUND, "商品不存在");
        }
        int endTime = course.get("end_time").getAsInt();
        if (course.get("shelves").getAsInt() != 1 || course.get("status").getAsInt() == 0
                || (endTime != 0 && System.currentTimeMillis() / 1000 > endTime)) {
            throw new ApiError(CourseDetailEndpoints.COURSE_GONE, "课程已过期或已下架");
        }
        return course;
    }

    /** The caller's order named by trade_pno. */
    static Store.Order ownOrder(Store store, Call call) {
        Store.Order order = store.order(call.required("trade_pno"));
        if (order == null || !order.userId.equals(call.userId())) {
            throw new ApiError(ApiError.NOT_FOUND, "订单不存在");
        }
        return order;
    }
}
