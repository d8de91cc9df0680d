/* Stands in for the app's backend (the real server can't be had): an error answer. A handler
 * throws it and the router answers {"code":code,"msg":msg} with HTTP 200, which the app's
 * RxUtils turns into ApiException(code, msg); CommonObserver then shows msg.
 *
 * Codes the app reads (grep "e.code ==" in app/src/main/java):
 *   0     success (HttpResult.SUCCESS)
 *   1001  course detail: course expired or withdrawn (CourseDetailVM posts null -> overdue dialog)
 *   1010  group-buy leader order: no result (OrderConfirmVM hands null to its consumer)
 *   1102  set exam target: target already set (treated as success)
 *   1104, 1105  code activation rejected (CodeOrderConfirmActivity, "errcode" replies)
 * The app has no code of its own for "not signed in": any other code just shows msg. This
 * stand-in uses the codes below, which the app does not special-case. */
package com.obtador.backend;

public class ApiError extends RuntimeException {
    /** A user endpoint was called without a token, or with one the server did not issue. */
    public static final int NOT_SIGNED_IN = 401;
    /** A required parameter is missing or malformed. */
    public static final int BAD_PARAMS = 400;
    /** The thing asked for does not exist. */
    public static final int NOT_FOUND = 404;

    public final int code;
    public final String msg;

    public ApiError(int code, String msg) {
        super(code + " " + msg);
        this.code = code;
        this.msg = msg;
    }
}
