/*
 * Holds a user's profile fields and can travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the same seven fields in the same order. mytarget is
 * kept only through its accessors and takes no part in either method.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {

    private String openid;
    private int user_type;
    private String nickname;
    private String headimgurl;
    private String telphone;
    private String create_time;
    private int target;
    private MyTargetBean mytarget;

    /**
     * Leaves every field at its default: null for references and 0 for ints.
     */
    public UserInfoBean() {

    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Order must match writeToParcel exactly: openid, user_type, nickname, headimgurl, telphone,
     * create_time, target. Reading an int where a string was written would misalign every value
     * after it.
     */
    protected UserInfoBean(Parcel in) {
        openid = in.readString();
        user_type = in.readInt();
        nickname = in.readString();
        headimgurl = in.readString();
        telphone = in.readString();
        create_time = in.readString();
        target = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeInt(user_type);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
        dest.writeString(telphone);
        dest.writeString(create_time);
        dest.writeInt(target);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public MyTargetBean getMytarget() {
        return mytarget;
    }

    public void setMytarget(MyTargetBean mytarget) {
        this.mytarget = mytarget;
    }

}
