/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth;

/** Receives the outcome of preLogin: the vendor name, and on failure the TokenRet JSON too. */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
