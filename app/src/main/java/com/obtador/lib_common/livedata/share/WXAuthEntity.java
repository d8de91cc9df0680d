package com.obtador.lib_common.livedata.share;

/**
 * WeChat's answer to a sign-in request: the SDK's error code (0 = ERR_OK) and, when granted, the
 * auth code the server exchanges for tokens.
 */
public class WXAuthEntity {
    private final int status;
    private final String authCode;

    public WXAuthEntity(int status, String authCode) {
        this.status = status;
        this.authCode = authCode;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }
}
