package com.taltaro.module_update.interfaces;

/**
 * Told the outcome of a version check.
 */
public interface AppUpdateInfoListener {
    void isLatestVersion(boolean latestVersion);
}
