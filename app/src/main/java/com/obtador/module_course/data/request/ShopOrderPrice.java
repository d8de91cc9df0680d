/*
 * Holds the price breakdown of a shop order: a payable total, a base price, and coupon, mail and
 * teacher amounts as ints. It also keeps a usable count, a remark with a flag for showing it, a
 * trade number and an optional reduction discount. No method derives one amount from another, so
 * every value is returned exactly as it was set.
 */
package com.obtador.module_course.data.request;

import com.obtador.module_course.data.response.OrderReduceDiscount;

public class ShopOrderPrice {

    /**
     * This field is a boxed Integer, so it stays null until set, unlike the int amounts below,
     * which default to 0.
     */
    private Integer payPrice;
    private int usableCount;
    private int price;
    private int priceCoupon;
    private int priceMail;
    private int priceTeacher;
    /**
     * The flag starts false and changes only through setShowRemark.
     */
    private boolean isShowRemark = false;
    private String tradeNo;
    private String remark;
    /**
     * The reduction amount inside OrderReduceDiscount is a String, not an int like the price
     * fields here.
     */
    private OrderReduceDiscount reduce;

    public Integer getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Integer payPrice) {
        this.payPrice = payPrice;
    }

    public int getUsableCount() {
        return usableCount;
    }

    public void setUsableCount(int usableCount) {
        this.usableCount = usableCount;
    }

    public boolean isShowRemark() {
        return isShowRemark;
    }

    public void setShowRemark(boolean showRemark) {
        isShowRemark = showRemark;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPriceCoupon() {
        return priceCoupon;
    }

    public void setPriceCoupon(int priceCoupon) {
        this.priceCoupon = priceCoupon;
    }

    public int getPriceMail() {
        return priceMail;
    }

    public void setPriceMail(int priceMail) {
        this.priceMail = priceMail;
    }

    public int getPriceTeacher() {
        return priceTeacher;
    }

    public void setPriceTeacher(int priceTeacher) {
        this.priceTeacher = priceTeacher;
    }

    public void setReduce(OrderReduceDiscount reduce) {
        this.reduce = reduce;
    }

    public OrderReduceDiscount getReduce() {
        return reduce;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String mTradeNo) {
        this.tradeNo = mTradeNo;
    }
}
