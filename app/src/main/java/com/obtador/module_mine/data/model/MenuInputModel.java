/*
 * Carries the settings for one labeled text input row: title, hint, current text, input type,
 * length and line limits, and an edit flag. It is mutable and validates nothing. The all-args
 * constructor sets every field, while the no-arg constructor leaves the strings null, the numbers
 * 0 and isEdit false until the setters run.
 */
package com.obtador.module_mine.data.model;

public class MenuInputModel {
    private String title;
    private String hintText;
    private String contentText;
    private int inputType;
    /**
     * Stays 0 after the no-arg constructor; this class gives 0 no special meaning, so whoever
     * reads the value decides how to treat it.
     */
    private int maxInputLength;
    private int maxLines;
    private boolean isEdit;

    public MenuInputModel() {

    }

    public MenuInputModel(String title, String hintText, String contentText, int inputType, int maxInputLength, int maxLines, boolean isEdit) {
        this.title = title;
        this.hintText = hintText;
        this.contentText = contentText;
        this.inputType = inputType;
        this.maxInputLength = maxInputLength;
        this.maxLines = maxLines;
        this.isEdit = isEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
