/*
 * Models a limited list of saved addresses: an int limit plus entries, each with id, name, tel,
 * area, address and an int type. Entries are Comparable on type alone, so sorting a list puts them
 * in ascending type order and ignores every other field.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class AddressBean {

    private int limit;
    private List<DataBean> data;

    public int getLimit() {
        return limit;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Comparable<DataBean> {

        private String id;
        private String name;
        private String tel;
        private String area;
        private String address;
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        /**
         * The default address (type 0) sorts first; the rest keep their relative order.
         */
        @Override
        public int compareTo(DataBean o) {
            // Integer.compare returns -1, 0 or 1 without the overflow risk of subtracting; e.g.
            // types 0 and 1 give -1, so the type 0 entry sorts ahead.
            return Integer.compare(type, o.type);
        }
    }
}
