/*
 * Read-only pair of tracking strings, null unless reflection fills them, since there are no
 * setters.
 */
package com.obtador.module_mine.data.response;

public class LogisticsBean {

    private String track_name;
    private String track_no;

    public String getTrack_name() {
        return track_name;
    }

    public String getTrack_no() {
        return track_no;
    }
}
