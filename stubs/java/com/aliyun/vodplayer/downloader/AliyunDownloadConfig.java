/* Stand-in for AliyunDownloadConfig of the Aliyun VOD SDK (library not served): where the
 * downloader keeps its files, where its decryption key image is, and how many downloads run at
 * once. */
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadConfig {

    String secretImagePath;
    String downloadDir;
    int maxNums = 1;

    public void setSecretImagePath(String secretImagePath) {
        this.secretImagePath = secretImagePath;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setMaxNums(int maxNums) {
        this.maxNums = maxNums;
    }
}
