/*
 * Describes one bundled product with an int id, cover URL and bind_des text. It implements
 * Parcelable so CourseDetailBean can write its product_bind list with writeTypedList.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBindBean implements Parcelable {

    private int id;
    private String cover_url;
    private String bind_des;

    /**
     * Reads the int id and then two strings, the same order writeToParcel uses; a mismatch shifts
     * every later value in the enclosing parcel.
     */
    protected ProductBindBean(Parcel in) {
        id = in.readInt();
        cover_url = in.readString();
        bind_des = in.readString();
    }

    public static final Creator<ProductBindBean> CREATOR = new Creator<ProductBindBean>() {
        @Override
        public ProductBindBean createFromParcel(Parcel in) {
            return new ProductBindBean(in);
        }

        @Override
        public ProductBindBean[] newArray(int size) {
            return new ProductBindBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor, so no special flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cover_url);
        dest.writeString(bind_des);
    }

    public int getId() {
        return id;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getBind_des() {
        return bind_des;
    }
}
