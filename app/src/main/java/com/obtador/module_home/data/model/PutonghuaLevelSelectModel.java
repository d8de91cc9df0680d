/*
 * Holds one level choice, made of a title and a selected flag, both read and set through plain
 * accessors.
 */
package com.obtador.module_home.data.model;

public class PutonghuaLevelSelectModel {

    private String title;
    private boolean isSelected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
