package com.obtador.lib_common.update;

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
