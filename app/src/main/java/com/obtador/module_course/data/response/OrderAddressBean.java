/*
 * Wraps an order's address data in a DataBean that holds a course id, a mailing flag, a freight
 * amount and a list of AddressInfoBean entries, all read through getters only.
 */
package com.obtador.module_course.data.response;

import java.util.List;

public class OrderAddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int course_id;
        /**
         * This field and freight are Integer rather than int, so either may be null, and unboxing
         * one into an int without a check throws NullPointerException.
         */
        private Integer is_mail;
        private Integer freight;
        private List<AddressInfoBean> addr_info;

        public int getCourse_id() {
            return course_id;
        }

        public Integer getIs_mail() {
            return is_mail;
        }

        public Integer getFreight() {
            return freight;
        }

        public List<AddressInfoBean> getAddr_info() {
            return addr_info;
        }
    }
}
