/* Stand-in for AliyunVidSts of the Aliyun VOD SDK (library not served): a video id with the STS
 * credentials (access key id, secret, security token) that authorise playing or downloading it. */
package com.aliyun.vodplayer.media;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class AliyunVidSts {
    /**
     * The address of a vid's file for these credentials at the VOD host that this machine has: the
     * app's host (system property bxmm.host, as HostUtil's default), path /vod/file. The player and
     * the downloader stand-ins both fetch from it.
     */
    public static URL vodFile(String vid, String securityToken) throws MalformedURLException, UnsupportedEncodingException {
        return new URL(System.getProperty("bxmm.host", "http://127.0.0.1:8080") + "/vod/file?vid="
                + URLEncoder.encode(vid, "UTF-8") + "&SecurityToken=" + URLEncoder.encode(String.valueOf(securityToken), "UTF-8"));
    }

    private String vid;
    private String acId;
    private String akSceret;
    private String securityToken;
    private String title;
    private String quality;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public void setAkSceret(String akSceret) {
        this.akSceret = akSceret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
