/* Stand-in for AliyunVidSts of the Aliyun VOD SDK (library not served): a video id with the STS
 * credentials (access key id, secret, security token) that authorise playing or downloading it. */
package com.aliyun.vodplayer.media;

public class AliyunVidSts {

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
