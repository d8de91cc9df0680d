package com.taltaro.module_update.interfaces;

/**
 * Told how the download of a new version goes.
 */
public interface AppDownloadListener {
    void pause();

    void reDownload();

    void downloadStart();

    void downloading(int progress);

    void downloadComplete(String path);

    void downloadFail(String msg);
}
