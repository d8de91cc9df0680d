/*
 * Selectable text option. isSelected is public and mutable, so selection can be toggled in place.
 */
package com.obtador.module_home.data.model;

public class SelectTargetItemEntity {
    public boolean isSelected;
    public String content;

    public SelectTargetItemEntity(boolean isSelected, String content) {
        this.isSelected = isSelected;
        this.content = content;
    }
}
