/*
 * Describes one banner: an int id, an image URL, a link URL and a jump_data string. It is
 * Parcelable so it can travel between Android components in a Bundle or Intent.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerBean implements Parcelable {

    private int id;
    private String img_url;
    private String url;
    private String jump_data;

    /**
     * A Parcel stores no field names, so these reads must follow writeToParcel exactly: one int,
     * then three strings in the same order.
     */
    protected BannerBean(Parcel in) {
        id = in.readInt();
        img_url = in.readString();
        url = in.readString();
        jump_data = in.readString();
    }

    /**
     * The Parcelable framework finds this static field by name to rebuild single instances and
     * arrays.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(img_url);
        dest.writeString(url);
        dest.writeString(jump_data);
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public String getJump_data() {
        return jump_data;
    }
}
