/*
 * Wraps a single tradePno string in a request object; the value stays null until it is set.
 */
package com.obtador.module_course.data.request;

public class ShopOrderTradePnoReq {

    private String tradePno;

    public String getTradePno() {
        return tradePno;
    }

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }
}
