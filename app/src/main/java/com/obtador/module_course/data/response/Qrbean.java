/*
 * Holds two strings, service_number and cover_url. The accessor names keep the underscores so that
 * they match the field names exactly.
 */
package com.obtador.module_course.data.response;

public class Qrbean {

    private String service_number;
    private String cover_url;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getService_number() {
        return service_number;
    }

    public void setService_number(String service_number) {
        this.service_number = service_number;
    }
}
