/*
 * Gson model of a version-check response; fields are read only through getters and stay null, or
 * false, when the JSON lacks them.
 */
package com.obtador.lib_common.update;

import com.google.gson.annotations.SerializedName;

public class CheckAppVersionEntity {

    /**
     * Pins the JSON key to this exact name, so a Gson field-naming policy cannot change it.
     */
    @SerializedName("PAGERECORDER")
    private String PAGERECORDER;
    private AppVersion upgrade;
    private HostConfigEntity hostConfig;

    public String getPAGERECORDER() {
        return PAGERECORDER;
    }

    public AppVersion getUpgrade() {
        return upgrade;
    }

    public HostConfigEntity getHostConfig() {
        return hostConfig;
    }

    public static class AppVersion {

        private String appVersionName;
        /**
         * Filled from the JSON key hasNewApp; the getter below uses that same name without a get
         * or is prefix.
         */
        private boolean hasNewApp;
        private String downloadUrl;
        private String fileMd5;

        public String getAppVersionName() {
            return appVersionName;
        }

        public boolean hasNewApp() {
            return hasNewApp;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileMd5() {
            return fileMd5;
        }
    }
}
