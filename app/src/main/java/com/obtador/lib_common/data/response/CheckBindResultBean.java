/*
 * Holds one int status from a bind check, read through getStatus.
 */
package com.obtador.lib_common.data.response;

public class CheckBindResultBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
