/*
 * Pairs an int subject id with its name; both have setters, so callers can build entries by hand
 * as well as parse them.
 */
package com.obtador.lib_common.data.response;

public class SubjectBean {

    private int subjectId;
    private String subjectName;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
