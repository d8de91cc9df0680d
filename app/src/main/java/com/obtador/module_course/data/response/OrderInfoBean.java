/*
 * Holds an order's list of ProductsBean lines, returned by reference and null until set.
 */
package com.obtador.module_course.data.response;

import java.util.List;

public class OrderInfoBean {

    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        return products;
    }
}
