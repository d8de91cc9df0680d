/*
 * Pairs an integer status with a trade number string, both read-only through getters.
 */
package com.obtador.module_course.data.response;

public class TradeNoBean {

    private int status;
    private String trade_no;

    public int getStatus() {
        return status;
    }

    public String getTrade_no() {
        return trade_no;
    }
}
