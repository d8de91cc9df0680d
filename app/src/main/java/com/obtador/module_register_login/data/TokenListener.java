/*
 * Forwards the gateway auth SDK's token callbacks through mTokenListener to the subclass held in
 * the static listeners field.
 */
package com.obtador.module_register_login.data;

import com.mobile.auth.gatewayauth.TokenResultListener;

public abstract class TokenListener {
    /**
     * Only one receiver is held at a time: assigning a new one replaces it, and while it is null
     * both callbacks discard the result.
     */
    public static TokenListener listeners;

    // 初始化获取token监听器
    public static TokenResultListener mTokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String journalInfo) {
            if (listeners != null) {
                listeners.onTokenSuccess(journalInfo);
            }
        }

        @Override
        public void onTokenFailed(String journalInfo) {
            if (listeners != null) {
                listeners.onTokenFailed(journalInfo);
            }
        }
    };

    abstract public void onTokenSuccess(String journalInfo);

    abstract public void onTokenFailed(String journalInfo);

    public TokenListener() {
    }
}
