/*
 * Holds a single cover URL string behind one getter.
 */
package com.obtador.module_home.data.response;

public class DailyEnglishBean {

    private String cover_url;

    public String getCover_url() {
        return cover_url;
    }
}
