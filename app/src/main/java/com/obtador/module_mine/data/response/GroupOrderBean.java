/*
 * Read-only wrapper around a list of ListBean entries; getList returns null when nothing filled
 * the list.
 */
package com.obtador.module_mine.data.response;

import java.util.List;

public class GroupOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One list entry: five scalar fields plus a list of Integer codes. It has getters only, so its
     * values come from reflection; a missing list stays null.
     */
    public static class ListBean {

        private int id;
        private int resource_id;
        private String title;
        private int pay_price;
        private int status;
        private List<Integer> product_types;

        public int getId() {
            return id;
        }

        public int getResource_id() {
            return resource_id;
        }

        public String getTitle() {
            return title;
        }

        public int getPay_price() {
            return pay_price;
        }

        public int getStatus() {
            return status;
        }

        public List<Integer> getProduct_types() {
            return product_types;
        }
    }
}
