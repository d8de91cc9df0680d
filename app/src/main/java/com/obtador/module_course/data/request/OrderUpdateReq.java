/*
 * Groups a tradePno with an AddressInfoBean, a remark and a uCid into one request object; every
 * field stays null until its setter runs.
 */
package com.obtador.module_course.data.request;

import com.obtador.module_course.data.response.AddressInfoBean;

public class OrderUpdateReq {

    private String tradePno;
    private AddressInfoBean addrInfo;
    private String remark;
    private String uCid;

    public String getTradePno() {
        return tradePno;
    }

    /**
     * The accessors keep the field's lower-case first letter, which gives getuCid and setuCid
     * rather than getUCid.
     */
    public String getuCid() {
        return uCid;
    }

    public void setuCid(String uCid) {
        this.uCid = uCid;
    }

    public void setTradePno(String tradePno) {
        this.tradePno = tradePno;
    }

    public AddressInfoBean getAddrInfo() {
        return addrInfo;
    }

    public void setAddrInfo(AddressInfoBean addrInfo) {
        this.addrInfo = addrInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
