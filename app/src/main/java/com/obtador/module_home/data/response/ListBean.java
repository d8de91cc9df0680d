/*
 * Represents one entry in a topic's list: a course id, title, cover, price and several int flags
 * and counts, all read through getters.
 */
package com.obtador.module_home.data.response;

public class ListBean {

    private int course_id;
    private String title;
    /**
     * des is typed Object, so callers must check its runtime type before treating it as text.
     */
    private Object des;
    private String cover_img;
    private int price;
    private int is_free;
    private int virtual;
    private int vir_start_num;
    private int vir_end_num;
    private int new_statistics;
    /**
     * firstId is the only field with a setter, so it can be filled after the rest of the object.
     */
    private int firstId;

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public Object getDes() {
        return des;
    }

    public String getCover_img() {
        return cover_img;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the raw int rather than a boolean, so callers compare it to a value themselves.
     */
    public int is_free() {
        return is_free;
    }

    public int getVirtual() {
        return virtual;
    }

    public int getVir_start_num() {
        return vir_start_num;
    }

    public int getVir_end_num() {
        return vir_end_num;
    }

    public int getNew_statistics() {
        return new_statistics;
    }

    public int getFirstId() {
        return firstId;
    }

    public void setFirstId(int firstId) {
        this.firstId = firstId;
    }
}
