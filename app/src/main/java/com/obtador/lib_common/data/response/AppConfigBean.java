package com.obtador.lib_common.data.response;

import java.util.List;

/**
 * The app configuration: a list of switches, each a key with a value per platform.
 */
public class AppConfigBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String key;
        private ValueBean value;

        public String getKey() {
            return key;
        }

        public ValueBean getValue() {
            return value;
        }

        public static class ValueBean {
            private int android;

            public int getAndroid() {
                return android;
            }
        }
    }
}
