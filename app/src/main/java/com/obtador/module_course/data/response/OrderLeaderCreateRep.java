/*
 * Holds two payment payloads side by side: ali_order_info as an untyped Object and
 * wechat_order_info as an OrderPayRep.
 */
package com.obtador.module_course.data.response;

import com.obtador.module_course.data.request.OrderPayRep;

public class OrderLeaderCreateRep {
    /**
     * Because this field is typed as Object, callers must cast or inspect it before using any of
     * its members.
     */
    private Object ali_order_info;
    private OrderPayRep wechat_order_info;

    public Object getAli_order_info() {
        return ali_order_info;
    }

    public void setAli_order_info(Object ali_order_info) {
        this.ali_order_info = ali_order_info;
    }

    public OrderPayRep getWechat_order_info() {
        return wechat_order_info;
    }

    public void setWechat_order_info(OrderPayRep wechat_order_info) {
        this.wechat_order_info = wechat_order_info;
    }
}
