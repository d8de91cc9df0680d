/*
 * Holds the data for sharing a group buy as one InfoBean with a title, a cover URL, a current
 * price, an expiry value and a remaining count, all read-only through getters.
 */
package com.obtador.module_course.data.response;

public class GroupShareBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String title;
        private String cover_url;
        /**
         * The int fields default to 0 when they are never assigned, so a 0 here cannot be told
         * apart from a missing value.
         */
        private int now_price;
        private int end_expire;
        private int remain_count;

        public String getTitle() {
            return title;
        }

        public String getCover_url() {
            return cover_url;
        }

        public int getNow_price() {
            return now_price;
        }

        public int getEnd_expire() {
            return end_expire;
        }

        public int getRemain_count() {
            return remain_count;
        }
    }
}
