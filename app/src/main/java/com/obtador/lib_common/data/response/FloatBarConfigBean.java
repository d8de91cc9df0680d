package com.obtador.lib_common.data.response;

/**
 * One entry of the floating quick bar: a title with an icon that jumps through JumpHelper. The
 * app adds two built-in entries with ids -1 (back to home) and -2 (collapse).
 */
public class FloatBarConfigBean {
    private int id;
    private String title;
    private String img;
    private String link;
    private String jump_data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getJump_data() {
        return jump_data;
    }
}
