/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth;

/** Receives the outcome of a token request as TokenRet JSON. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
