/*
 * Read-only order record with nineteen scalar fields plus childOrder, a nested list of the same
 * type, so an order can hold sub-orders that may have children of their own. With no setters or
 * constructor, every value keeps its default (null for strings and lists, 0 for ints) unless
 * reflection fills it.
 */
package com.obtador.module_mine.data.response;

import java.util.List;

public class MyOrderBean {

    private String tradePno;
    private String tradeNo;
    private String channel;
    private int status;
    private int totalFee;
    private String body;
    private String coverUrl;
    private String productId;
    private int productPrice;
    private int productNum;
    /**
     * The int productType and the String productTypes are separate fields; neither is derived from
     * the other here.
     */
    private int productType;
    private String productTypes;
    private int resourceId;
    private int subjectId;
    private String subjectName;
    private int isComment;
    private int isMail;
    private String createTime;
    private String updateTime;
    /**
     * Recursive list: each child is a full MyOrderBean. Code walking it must stop where a child's
     * list is null or empty.
     */
    private List<MyOrderBean> childOrder;

    public String getTradePno() {
        return tradePno;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getChannel() {
        return channel;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getBody() {
        return body;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getProductType() {
        return productType;
    }

    public String getProductTypes() {
        return productTypes;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsMail() {
        return isMail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<MyOrderBean> getChildOrder() {
        return childOrder;
    }
}
