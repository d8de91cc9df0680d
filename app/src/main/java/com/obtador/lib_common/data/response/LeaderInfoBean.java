/*
 * Holds an avatar URL and nick name, the same pair GroupBuyMyInfo.UserListBean carries.
 */
package com.obtador.lib_common.data.response;

public class LeaderInfoBean {

    private String avatar_url;
    private String nick_name;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }
}
