/*
 * Gives every request failure one exception type that carries a numeric code and a message for the
 * user; handle() maps any Throwable onto it by kind and keeps the original as the cause.
 */
package com.obtador.lib_common.http.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

/**
 * Desc: 请求异常。code 为服务器返回的 code、HTTP 状态码，或下面的本地错误码（都不为 0）
 */
public class ApiException extends RuntimeException {
    /** 网络不通、超时等 */
    public static final int NETWORK_ERROR = -1000;
    /** 返回内容无法解析 */
    public static final int PARSE_ERROR = -1001;
    /** 其他错误 */
    public static final int UNKNOWN_ERROR = -1002;

    public final int code;
    public final String msg;

    public ApiException(int code, String msg) {
        this(code, msg, null);
    }

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    /**
     * 把任意异常转为 ApiException
     */
    public static ApiException handle(Throwable e) {
        // An exception that is already converted comes back unchanged, so handle can be applied
        // more than once.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // IOException covers connection failures and socket timeouts.
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        // Any other exception keeps its own message, or gets a generic one when it has none.
        return new ApiException(UNKNOWN_ERROR, e.getMessage() != null ? e.getMessage() : "未知错误", e);
    }
}
