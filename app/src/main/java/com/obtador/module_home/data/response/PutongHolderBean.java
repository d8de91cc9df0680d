/*
 * A banner entry with an id, a cover, a url, jump data and a VIP flag. It implements Serializable,
 * so it can be written whole into a Bundle or Intent extra.
 */
package com.obtador.module_home.data.response;

import java.io.Serializable;

public class PutongHolderBean implements Serializable {

    private int id;
    private String cover_url;
    private String url;
    private String jump_data;
    private boolean isVipBanner;

    public int getId() {
        return id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getUrl() {
        return url;
    }

    public String getJump_data() {
        return jump_data;
    }

    public boolean isVipBanner() {
        return isVipBanner;
    }
}
