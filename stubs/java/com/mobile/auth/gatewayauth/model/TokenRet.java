/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth.model;

/** The JSON the listeners receive ({"code", "msg", "token"}); callers parse it with Gson. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
