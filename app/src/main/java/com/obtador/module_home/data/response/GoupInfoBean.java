/*
 * Read-only data for a group offer: ids, a title, a cover, two prices and several int status
 * values. The start and end expiry values are the only fields with setters, so they can be changed
 * after the rest of the object is filled.
 */
package com.obtador.module_home.data.response;

public class GoupInfoBean {

    private int id;
    private int course_id;
    private String title;
    private String cover_url;
    /**
     * Both prices are whole ints, and this class does not fix their unit.
     */
    private int price;
    private int initial_price;
    private int start_status;
    private int need_notice;
    /**
     * The expiry values are plain ints with no unit or reference point fixed here, so callers must
     * agree on one.
     */
    private int start_expire;
    private int end_expire;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getPrice() {
        return price;
    }

    public int getInitial_price() {
        return initial_price;
    }

    public int getStart_status() {
        return start_status;
    }

    public int getNeed_notice() {
        return need_notice;
    }

    public int getStart_expire() {
        return start_expire;
    }

    public void setStart_expire(int start_expire) {
        this.start_expire = start_expire;
    }

    public int getEnd_expire() {
        return end_expire;
    }

    public void setEnd_expire(int end_expire) {
        this.end_expire = end_expire;
    }
}
