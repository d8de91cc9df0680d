/*
 * Holds the login response: auth and refresh tokens, an openid, the int flags wx_bind and
 * telphone_bind, a PAGERECORDER string and headimgurl. It is read through plain accessors and is
 * Serializable, so it can be stored or passed whole.
 */
package com.obtador.lib_common.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description 登录结果
 */
public class LoginResult implements Serializable {
    private String auth_token;
    private String refresh_token;
    private String openid;
    /**
     * An int left out of the response stays 0, so 0 cannot be told apart from a missing value.
     */
    private int wx_bind;
    private int telphone_bind;
    /**
     * The explicit name pins the JSON key to the upper-case "PAGERECORDER" even if a field naming
     * policy is set on the Gson instance.
     */
    @SerializedName("PAGERECORDER")
    private String PAGERECORDER;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getWx_bind() {
        return wx_bind;
    }

    public void setWx_bind(int wx_bind) {
        this.wx_bind = wx_bind;
    }

    public int getTelphone_bind() {
        return telphone_bind;
    }

    public void setTelphone_bind(int telphone_bind) {
        this.telphone_bind = telphone_bind;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getPAGERECORDER() {
        return PAGERECORDER;
    }

    public void setPAGERECORDER(String PAGERECORDER) {
        this.PAGERECORDER = PAGERECORDER;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
