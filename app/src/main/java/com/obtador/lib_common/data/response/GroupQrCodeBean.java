/*
 * Holds a name and cover URL; not Parcelable, so CourseDetailBean leaves its list out of
 * parceling.
 */
package com.obtador.lib_common.data.response;

public class GroupQrCodeBean {

    private String name;
    private String cover_url;

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
