package com.obtador.lib_common.service;

/**
 * Asks only whether a newer app version exists, for the settings row; no dialog.
 */
public interface ICheckAppVersionOnlyProvider {
    void check(CheckResult result);

    interface CheckResult {
        void isLatestVersion(boolean isLatest, String versionName);
    }
}
