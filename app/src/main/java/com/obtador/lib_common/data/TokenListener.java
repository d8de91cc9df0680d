/*
 * Relays results from the gateway auth SDK's TokenResultListener to one app handler: the static
 * mTokenListener passes each success or failure string to the TokenListener held in listeners, or
 * drops it when that field is null.
 */
package com.obtador.lib_common.data;

import com.mobile.auth.gatewayauth.TokenResultListener;

public abstract class TokenListener {

    /**
     * Holds one handler at a time; assigning a new one replaces the previous one.
     */
    public static TokenListener listeners;
    public static TokenResultListener mTokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String s) {
            if (listeners != null) {
                listeners.onTokenSuccess(s);
            }
        }

        @Override
        public void onTokenFailed(String s) {
            if (listeners != null) {
                listeners.onTokenFailed(s);
            }
        }
    };



    public abstract void onTokenSuccess(String s);

    public abstract void onTokenFailed(String s);

}
