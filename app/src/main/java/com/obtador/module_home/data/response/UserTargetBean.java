/*
 * Read-only counterpart to UserTarget, with the same fields but only getters. The two classes
 * share no type, so moving data between them means copying each field across.
 */
package com.obtador.module_home.data.response;

import java.util.List;

public class UserTargetBean {

    private String college;
    private String grade;
    private String major;
    /**
     * The lists are returned as stored, not copied, so a caller's changes to them show up in this
     * object.
     */
    private List<String> computer;
    private List<String> english;
    private List<String> upgraded;
    private List<String> certificate;
    private List<String> postgraduate;

    public String getCollege() {
        return college;
    }

    public String getGrade() {
        return grade;
    }

    public String getMajor() {
        return major;
    }

    public List<String> getComputer() {
        return computer;
    }

    public List<String> getEnglish() {
        return english;
    }

    public List<String> getUpgraded() {
        return upgraded;
    }

    public List<String> getCertificate() {
        return certificate;
    }

    public List<String> getPostgraduate() {
        return postgraduate;
    }
}
