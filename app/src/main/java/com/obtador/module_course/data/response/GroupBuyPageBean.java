/*
 * Models a group-buy page as one InfoBean that holds a count, a remaining count and a list of
 * users, each with an avatar URL. Values are only read through getters, because the code shows no
 * setters or constructors.
 */
package com.obtador.module_course.data.response;

import java.util.List;

public class GroupBuyPageBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int number;
        private int remain_count;
        /**
         * The getter returns this list itself, so it is null until it is filled, and any change
         * made through it changes the bean.
         */
        private List<UserListBean> user_list;

        public int getNumber() {
            return number;
        }

        public int getRemain_count() {
            return remain_count;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public static class UserListBean {

            private String avatar_url;

            public String getAvatar_url() {
                return avatar_url;
            }
        }
    }
}
