/*
 * Holds a cid, a cover URL and an assistance_id string, each exposed only through a getter.
 */
package com.obtador.lib_common.data.response;

public class CheckFreeCourseResult2 {

    private int cid;
    private String cover_url;
    private String assistance_id;

    public int getCid() {
        return cid;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getAssistance_id() {
        return assistance_id;
    }
}
