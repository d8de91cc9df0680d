/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * One shared helper. There is no carrier gateway behind it, so:
 * <ul>
 * <li>checkAuthEnvEnable() returns an InitResult whose isCan4GAuth() is false, with no callback;</li>
 * <li>preLogin(...) calls PreLoginResultListener.onTokenFailed("", json) (when a listener is given);</li>
 * <li>getLoginToken(...) calls TokenResultListener.onTokenFailed(json).</li>
 * </ul>
 * json is a TokenRet with code {@link #CODE_SERVICE_UNAVAILABLE} and no token. Callbacks are posted
 * to the main thread. No sign-in page is ever shown and no token is ever returned.
 */
public class PhoneNumberAuthHelper {

    /**
     * "The one-tap service is not available on this device". Chosen to differ from the codes the
     * callers single out ("6000", "-72931", "-72932", "-10006"), so that they take their general
     * failure branch: the SMS-code bind screen.
     */
    private static final String CODE_SERVICE_UNAVAILABLE = "-1";
    private static final String MSG_SERVICE_UNAVAILABLE = "one-tap sign-in service not available on this device";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    /** Returns the shared helper; the listener given here replaces the previous one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** Switches the SDK's own logging; there is none here. */
    public void setDebugMode(boolean debug) {
    }

    public InitResult checkAuthEnvEnable() {
        return new InitResult(false);
    }

    public void preLogin(int timeoutSeconds, PreLoginResultListener preLoginListener) {
        if (preLoginListener == null) {
            return;
        }
        String ret = unavailableJson();
        mainHandler.post(() -> preLoginListener.onTokenFailed("", ret));
    }

    public void getLoginToken(int timeoutMillis) {
        TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        String ret = unavailableJson();
        mainHandler.post(() -> target.onTokenFailed(ret));
    }

    /** The sign-in page is never opened, so there is nothing to close. */
    public void quitAuthActivity() {
    }

    /** Page configuration is accepted and dropped: there is no page to apply it to. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    private static String unavailableJson() {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_SERVICE_UNAVAILABLE);
        ret.setMsg(MSG_SERVICE_UNAVAILABLE);
        return new Gson().toJson(ret);
    }
}
