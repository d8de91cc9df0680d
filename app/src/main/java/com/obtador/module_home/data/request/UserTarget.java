/*
 * Carries a user's study targets: college, grade and major as strings, plus one list of strings
 * per exam category. Only setters exist, so it is filled one field at a time and then passed on
 * whole; nothing shown here reads it back.
 */
package com.obtador.module_home.data.request;

import java.util.List;

public class UserTarget {

    private String college;
    private String grade;
    private String major;
    /**
     * The lists are stored as passed, not copied, so later changes to a caller's list show up
     * here.
     */
    private List<String> computer;
    private List<String> english;
    private List<String> upgraded;
    private List<String> certificate;
    private List<String> postgraduate;

    public void setCollege(String college) {
        this.college = college;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setComputer(List<String> computer) {
        this.computer = computer;
    }

    public void setEnglish(List<String> english) {
        this.english = english;
    }

    public void setUpgraded(List<String> upgraded) {
        this.upgraded = upgraded;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
    }

    public void setPostgraduate(List<String> postgraduate) {
        this.postgraduate = postgraduate;
    }
}
