/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth.model;

/** Result of the environment check: whether one-tap sign-in over the mobile network can work. */
public class InitResult {
    private final boolean can4GAuth;

    public InitResult(boolean can4GAuth) {
        this.can4GAuth = can4GAuth;
    }

    public boolean isCan4GAuth() {
        return can4GAuth;
    }
}
