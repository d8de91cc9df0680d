/*
 * Carries a tradePno and a type string as one request object; both fields stay null until their
 * setters run.
 */
package com.obtador.module_course.data.request;

public class OrderPayReq {

    private String tradePno;
    private String type;

    public String getTradePno() {
        return tradePno;
    }

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
