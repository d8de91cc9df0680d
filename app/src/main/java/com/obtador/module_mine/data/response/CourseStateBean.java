/*
 * Read-only holder of four int values for one course; with no setters, each getter returns 0
 * unless reflection fills the fields.
 */
package com.obtador.module_mine.data.response;

public class CourseStateBean {

    private int id;
    private int end_time;
    private int status;
    private int buy_status;

    public int getId() {
        return id;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getStatus() {
        return status;
    }

    public int getBuy_status() {
        return buy_status;
    }
}
