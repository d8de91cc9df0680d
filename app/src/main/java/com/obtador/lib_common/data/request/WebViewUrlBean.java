/*
 * Holds a single URL string, exposed read-only through getActiveurl.
 */
package com.obtador.lib_common.data.request;

public class WebViewUrlBean {

    private String activeurl;

    public String getActiveurl() {
        return activeurl;
    }
}
