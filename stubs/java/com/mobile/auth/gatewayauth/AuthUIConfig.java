/* Stand-in for the Aliyun one-tap phone-number sign-in SDK (vendor sign-in service, not served, not rebuilt): answers as a device without that service. */
package com.mobile.auth.gatewayauth;

/**
 * Look of the sign-in page. That page is never shown on a device without the service, so the
 * builder keeps none of the values it is given.
 */
public class AuthUIConfig {

    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setNavColor(int color) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setWebNavTextColor(int color) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder setPrivacyBefore(String text) { return this; }
        public Builder setPrivacyMargin(int margin) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setSwitchAccTextSize(int size) { return this; }
        public Builder setSwitchAccTextColor(int color) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setPageBackgroundPath(String path) { return this; }

        /**
         * create() here returns a config that carries no settings; the SDK's builder instead
         * returns a config holding each value set on it, which then shapes the sign-in page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
