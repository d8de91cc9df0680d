/*
 * Holds the single tradePno string carried by a response; it stays null until set.
 */
package com.obtador.module_course.data.response;

public class OrderCreateRep {

    private String tradePno;

    public String getTradePno() {
        return tradePno;
    }

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }
}
