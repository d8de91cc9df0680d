/*
 * Describes one product line by its name and an integer price, each read only through its getter.
 */
package com.obtador.module_course.data.response;

public class ProductsBean {

    private String product_name;
    private int product_price;

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_price() {
        return product_price;
    }
}
