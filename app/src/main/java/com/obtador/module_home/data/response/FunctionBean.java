/*
 * Parcelable bean for a function entry, made of an int id and ten string fields, each with a
 * getter and setter. writeToParcel and the Parcel constructor move the fields in one fixed order,
 * id first and then the strings in declaration order. That lets the bean be put into an Intent or
 * Bundle and rebuilt with the same values.
 */
package com.obtador.module_home.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class FunctionBean implements Parcelable {
    /**
     * id : 1
     * name : 番外体验
     * front_name : 图文
     * front_dec : 只有
     * factor : #22b0f8#22b0f8
     * status : 1
     * update_time : 1674034095
     * create_time : 1674034095
     */

    private int id;
    private String name;
    private String front_name;
    private String front_dec;
    private String link;
    private String cover_img;
    private String factor;
    /**
     * status, update_time and create_time are strings even though the sample shows numbers. Gson
     * reads a JSON number into a String field as its text, so comparing them needs parsing first.
     */
    private String status;
    private String update_time;
    private String create_time;
    private String jump_data;

    /**
     * Reads in the same order writeToParcel writes. Adding, removing or reordering a field on only
     * one side shifts every later read onto the wrong value.
     */
    protected FunctionBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        front_name = in.readString();
        front_dec = in.readString();
        link = in.readString();
        cover_img = in.readString();
        factor = in.readString();
        status = in.readString();
        update_time = in.readString();
        create_time = in.readString();
        jump_data = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field by name to rebuild beans from a
     * parcel.
     */
    public static final Creator<FunctionBean> CREATOR = new Creator<FunctionBean>() {
        @Override
        public FunctionBean createFromParcel(Parcel in) {
            return new FunctionBean(in);
        }

        @Override
        public FunctionBean[] newArray(int size) {
            return new FunctionBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFront_name() {
        return front_name;
    }

    public void setFront_name(String front_name) {
        this.front_name = front_name;
    }

    public String getFront_dec() {
        return front_dec;
    }

    public void setFront_dec(String front_dec) {
        this.front_dec = front_dec;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getJump_data() {
        return jump_data;
    }

    public void setJump_data(String jump_data) {
        this.jump_data = jump_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(front_name);
        parcel.writeString(front_dec);
        parcel.writeString(link);
        parcel.writeString(cover_img);
        parcel.writeString(factor);
        parcel.writeString(status);
        parcel.writeString(update_time);
        parcel.writeString(create_time);
        parcel.writeString(jump_data);
    }
}
