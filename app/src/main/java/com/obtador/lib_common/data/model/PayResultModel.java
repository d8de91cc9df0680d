package com.obtador.lib_common.data.model;

/**
 * A payment result as the pay callback posts it: WeChat's code (0 paid, -2 cancelled) and its
 * message.
 */
public class PayResultModel {
    private final int code;
    private final String msg;

    public PayResultModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
