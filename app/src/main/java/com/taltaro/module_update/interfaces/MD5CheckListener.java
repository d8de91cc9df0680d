package com.taltaro.module_update.interfaces;

/**
 * Told whether a downloaded package matches its MD5.
 */
public interface MD5CheckListener {
    void fileMd5CheckSuccess();

    void fileMd5CheckFail(String filePath, String filemd5);
}
