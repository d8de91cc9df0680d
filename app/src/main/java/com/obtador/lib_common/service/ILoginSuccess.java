package com.obtador.lib_common.service;

/**
 * What follows any sign-in: the signed-in state, the tokens, push and analytics.
 */
public interface ILoginSuccess {
    void execute(boolean isRegister, boolean isWeChat, String refreshToken, String accessToken, String openId, String userId);
}
