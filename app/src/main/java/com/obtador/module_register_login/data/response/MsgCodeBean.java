/*
 * Carries an auth_token string, exposed only through its getter.
 */
package com.obtador.module_register_login.data.response;

public class MsgCodeBean {

    private String auth_token;

    public String getAuth_token() {
        return auth_token;
    }
}
