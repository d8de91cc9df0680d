/*
 * Built by hand through setters as well as read: holds a product name, specification, int price,
 * int productNum, a string productId and an int productType.
 */
package com.obtador.lib_common.data.response;

public class ShopInfoBean {

    private String name;
    private String specification;
    /**
     * An int, like the prices in CourseDetailBean and RecommendBean; no unit conversion happens
     * here.
     */
    private int price;
    private int productNum;
    private String productId;
    private int productType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
