/* Stands in for the app's backend: the sign-in and account-binding area (module_register_login).
 * Paths are the path parts of the HttpApi constants named beside them.
 *
 * - SMS codes: SEND_MSG (signed out) and SEND_MSG_IN_LOGINED (signed in) issue a random 6-digit
 *   code for a valid mainland number and keep it (Store.lastCode(phone) is what the phone
 *   received); LOGIN_WITH_MSG_CODE and BIND_PHONE use it up.
 * - Users: a phone number signs in as its user (created on the first sign-in); a WeChat auth code
 *   signs in as the WeChat user whose openid derives from the code (created on first use, no phone
 *   bound until BIND_PHONE). Sign-ins answer LoginResult with a token from Store.issueToken.
 * - One-tap number auth (LOCAL_PHONE_LOGIN, BIND_PHONE_WITH_LOCAL) is refused: there is no carrier
 *   here to have issued the access token.
 * - Fission gifts (login_fission_gifts.json): HAS_FREE_COURSE answers the gift of the user's bound
 *   phone until ACTIVATE_FREE_COURSE claims it. */
package com.obtador.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class LoginEndpoints {
    /** HttpApi.SEND_MSG: GET telphone, digit -> {auth_token} (a guest token, not a sign-in). */
    static final String SEND_MSG = "/app/login/smsv2";
    /** HttpApi.LOGIN_WITH_MSG_CODE: POST JSON {telphone, code} (device params on the query) -> LoginResult. */
    static final String LOGIN_WITH_MSG_CODE = "/app/login/sms_login";
    /** HttpApi.WEIXIN_LOGIN: GET code (and device params) -> LoginResult. */
    static final String WEIXIN_LOGIN = "/app/login/wxauth";
    /** HttpApi.LOCAL_PHONE_LOGIN: POST JSON {access_token} -> refused. */
    static final String LOCAL_PHONE_LOGIN = "/app/login/pns_login";
    /** HttpApi.CHECK_BIND_PHONE_OR_WX: GET -> {status}: 0 both bound, 1 WeChat missing, 2 phone missing. */
    static final String CHECK_BIND_PHONE_OR_WX = "/web/user/check_bind";
    /** HttpApi.SEND_MSG_IN_LOGINED: GET telphone, digit -> no data. */
    static final String SEND_MSG_IN_LOGINED = "/wxpub/api/sms_code";
    /** HttpApi.BIND_PHONE: GET telphone, code -> no data. */
    static final String BIND_PHONE = "/wxpub/api/sms_verify";
    /** HttpApi.BIND_PHONE_WITH_LOCAL: POST JSON {access_token} -> refused. */
    static final String BIND_PHONE_WITH_LOCAL = "/app/login/pns_verify";
    /** HttpApi.BIND_WEIXIN: GET code -> no data. */
    static final String BIND_WEIXIN = "/app/login/wx_bind";
    /** HttpApi.HAS_FREE_COURSE: GET -> {status, phone, product_id, course_list}. */
    static final String HAS_FREE_COURSE = "/app/fission/unclaimed_check";
    /** HttpApi.ACTIVATE_FREE_COURSE: GET phone, product_id -> no data. */
    static final String ACTIVATE_FREE_COURSE = "/app/fission/activate";

    /** The phone number or the WeChat account already belongs to another user. */
    static final int CONFLICT = 409;
    /** A one-tap access token that no carrier issued. */
    static final int NO_CARRIER_TOKEN = 403;

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    private LoginEndpoints() {
    }

    static void register(Router r, Store store) {
        r.on(SEND_MSG, call -> {
            store.issueSmsCode(phone(call));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth_token", randomToken());
            return data;
        });
        r.on(LOGIN_WITH_MSG_CODE, call -> {
            String phone = phone(call);
            checkCode(store, phone, call.param("code"));
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                user = store.newUser();
                store.bindPhone(user, phone);
            }
            return loginResult(store, user);
        });
        r.on(WEIXIN_LOGIN, call -> {
            String openid = openid(call.param("code"));
            Store.User user = store.userByOpenid(openid);
            if (user == null) {
                user = store.newUser();
                store.bindOpenid(user, openid);
            }
            return loginResult(store, user);
        });
        r.on(LOCAL_PHONE_LOGIN, call -> {
            throw noCarrierToken();
        });
        r.on(CHECK_BIND_PHONE_OR_WX, call -> {
            Store.User user = store.user(call.userId());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", store.phoneOf(user.id) == null ? 2 : store.openidOf(user.id) == null ? 1 : 0);
            return data;
        }).signedIn();
        r.on(SEND_MSG_IN_LOGINED, call -> {
            String phone = phone(call);
            Store.User owner = store.userByPhone(phone);
            if (owner != null && !owner.id.equals(call.userId())) {
                throw new ApiError(CONFLICT, "该手机号已绑定其他账号");
            }
            store.issueSmsCode(phone);
            return null;
        }).signedIn();
        r.on(BIND_PHONE, call -> {
            String phone = phone(call);
            checkCode(store, phone, call.param("code"));
            Store.User owner = store.userByPhone(phone);
            if (owner != null && !owner.id.equals(call.userId())) {
                throw new ApiError(CONFLICT, "该手机号已绑定其他账号");
            }
            store.bindPhone(store.user(call.userId()), phone);
            return null;
        }).signedIn();
        r.on(BIND_PHONE_WITH_LOCAL, call -> {
            throw noCarrierToken();
        }).signedIn();
        r.on(BIND_WEIXIN, call -> {
            String openid = openid(call.param("code"));
            Store.User owner = store.userByOpenid(openid);
            if (owner != null && !owner.id.equals(call.userId())) {
                throw new ApiError(CONFLICT, "该微信已绑定其他账号");
            }
            store.bindOpenid(store.user(call.userId()), openid);
            return null;
        }).signedIn();
        r.on(HAS_FREE_COURSE, call -> {
            String phone = store.phoneOf(call.userId());
            JsonObject gift = phone == null ? null : gift(phone, null);
            JsonObject data = new JsonObject();
            if (gift == null || store.giftClaimed(phone, gift.get("product_id").getAsString())) {
                data.addProperty("status", "1");
                data.addProperty("phone", phone);
                return data;
            }
            data.addProperty("status", "0");
            data.addProperty("phone", phone);
            data.add("product_id", gift.get("product_id"));
            data.add("course_list", gift.get("course_list"));
            return data;
        }).signedIn();
        r.on(ACTIVATE_FREE_COURSE, call -> {
            String phone = call.required("phone");
            String productId = call.required("product_id");
            if (!phone.equals(store.phoneOf(call.userId())) || gift(phone, productId) == null
                    || !store.claimGift(phone, productId)) {
                throw new ApiError(ApiError.NOT_FOUND, "没有可激活的课程");
            }
            return null;
        }).signedIn();
    }

    /** The telphone parameter, which must be a mainland mobile number. */
    private static String phone(Call call) {
        String phone = call.param("telphone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new ApiError(ApiError.BAD_PARAMS, "请输入正确的手机号");
        }
        return phone;
    }

    private static void checkCode(Store store, String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMS, "请输入验证码");
        }
        if (!store.takeSmsCode(phone, code)) {
            throw new ApiError(ApiError.BAD_PARAMS, "验证码错误");
        }
    }

    /** The openid of the WeChat user an auth code stands for: the same code, the same user. */
    private static String openid(String code) {
        if (code == null || code.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMS, "微信授权失败");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("o");
            for (int i = 0; i < 14; i++) {
                sb.append(String.format("%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** LoginResult: tokens for a new sign-in of the user and what the user has bound. */
    private static Map<String, Object> loginResult(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auth_token", store.issueToken(user.id));
        data.put("refresh_token", randomToken());
        data.put("openid", store.openidOf(user.id));
        data.put("wx_bind", store.openidOf(user.id) == null ? 0 : 1);
        data.put("telphone_bind", store.phoneOf(user.id) == null ? 0 : 1);
        return data;
    }

    /** The gift waiting for phone (for productId, when given), or null. */
    private static JsonObject gift(String phone, String productId) {
        for (JsonElement e : Data.load("login_fission_gifts.json").getAsJsonArray()) {
            JsonObject gift = e.getAsJsonObject();
            if (phone.equals(gift.get("phone").getAsString())
                    && (productId == null || productId.equals(gift.get("product_id").getAsString()))) {
                return gift;
            }
        }
        return null;
    }

    private static ApiError noCarrierToken() {
        return new ApiError(NO_CARRIER_TOKEN, "本机号码认证失败：没有运营商签发的令牌");
    }

    private static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
