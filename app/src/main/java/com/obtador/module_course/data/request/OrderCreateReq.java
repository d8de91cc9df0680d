/*
 * Request for creating an order: delivery address, freight, mail flag, product id and quantity. It
 * has setters only, so nothing in this class reads the values back; whatever sends it must read
 * the fields directly.
 */
package com.obtador.module_course.data.request;

import com.obtador.module_course.data.response.AddressInfoBean;

public class OrderCreateReq {

    private AddressInfoBean addrInfo;
    private int freight;
    private int isMail;
    private String productId;
    private int productNum;

    public void setAddrInfo(AddressInfoBean addrInfo) {
        this.addrInfo = addrInfo;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public void setIsMail(int isMail) {
        this.isMail = isMail;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
