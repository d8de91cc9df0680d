/*
 * Holds six target strings: computer, english, postgraduate, upgraded, certificate and
 * othertarget. Each has only a getter, and any field never set stays null, so callers must check
 * before using it.
 */
package com.obtador.lib_common.data.response;

public class MyTargetBean {

    private String computer;
    private String english;
    private String postgraduate;
    private String upgraded;
    private String certificate;
    private String othertarget;

    public String getComputer() {
        return computer;
    }

    public String getEnglish() {
        return english;
    }

    public String getPostgraduate() {
        return postgraduate;
    }

    public String getUpgraded() {
        return upgraded;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getOthertarget() {
        return othertarget;
    }
}
