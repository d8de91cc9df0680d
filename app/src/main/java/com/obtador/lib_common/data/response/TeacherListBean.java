/*
 * Holds a teacher's name, cover URL and content text; it is not Parcelable, so lists of it are
 * left out of parceling.
 */
package com.obtador.lib_common.data.response;

public class TeacherListBean {

    private String name;
    private String cover_url;
    private String content;

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getContent() {
        return content;
    }
}
