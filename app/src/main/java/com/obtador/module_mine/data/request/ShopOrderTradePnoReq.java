/*
 * Holds a single trade number string for a request, written only through its setter.
 */
package com.obtador.module_mine.data.request;

public class ShopOrderTradePnoReq {

    private String tradePno;

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }
}
