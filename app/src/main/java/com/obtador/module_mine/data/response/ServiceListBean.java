/*
 * Read-only pair of a name and an int id, filled only by reflection.
 */
package com.obtador.module_mine.data.response;

public class ServiceListBean {

    private String name;
    private int subject_id;

    public String getName() {
        return name;
    }

    public int getSubject_id() {
        return subject_id;
    }
}
