/*
 * A read-only record of an id, title, description and cover image string; TopicBean holds one as
 * its first entry.
 */
package com.obtador.module_home.data.response;

public class FirstBean {

    private int id;
    private String title;
    private String desc;
    private String cover_img;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover_img() {
        return cover_img;
    }
}
