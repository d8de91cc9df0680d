/*
 * Callback for a payment result, plus one list shared by the whole app.
 */
package com.obtador.lib_common.function;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付回调通知接口，用于接收微信支付处理结果
 */
public interface WXPayCallback {
    /**
     * 接收微信支付处理结果
     *
     * @param errCode
     * @param errStr
     */
    void done(int errCode, String errStr);

    /**
     * Interface fields are implicitly public static final, so every caller shares this one
     * unsynchronized list.
     */
    List<WXPayCallback> callbackList = new ArrayList<>();
}
