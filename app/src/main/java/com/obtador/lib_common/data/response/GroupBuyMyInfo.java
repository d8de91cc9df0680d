/*
 * Holds an id, an int end_expire and a list of users, each with an avatar URL, nick name and int
 * created_time. Every field has only a getter, and both time values stay raw ints with no unit
 * conversion.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class GroupBuyMyInfo {

    private int id;
    private int end_expire;
    private List<UserListBean> user_list;

    public int getId() {
        return id;
    }

    public int getEnd_expire() {
        return end_expire;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean {

        private String avatar_url;
        private String nick_name;
        private int created_time;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getCreated_time() {
            return created_time;
        }
    }
}
