/*
 * Holds one set of host addresses (API, image, data, report) with mark and sign strings. Nothing
 * in the class assigns its fields, so they stay null unless filled from outside, for example by a
 * JSON parser writing the fields directly.
 */
package com.obtador.lib_common.update;

/**
 * Desc: 域名配置（版本检查返回的 host_config，或容灾接口 back_host 返回的内容）
 */
public class HostConfigEntity {
    private String apiUrl;
    private String imageUrl;
    private String dataUrl;
    private String reportUrl;
    private String mark;
    private String sign;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getMark() {
        return mark;
    }

    public String getSign() {
        return sign;
    }
}
