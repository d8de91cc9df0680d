/*
 * Describes one column entry: an int id, name, image URL, link and a jump_data string. It is
 * Parcelable so it can cross Android component boundaries, and a field added later must be written
 * and read at the same position in both parcel methods.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ColumnBean implements Parcelable {

    private int id;
    private String name;
    private String img_url;
    private String link;
    private String jump_data;

    /**
     * Reads the int first and then four strings, the exact order writeToParcel writes them; any
     * drift misaligns every later value.
     */
    protected ColumnBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        img_url = in.readString();
        link = in.readString();
        jump_data = in.readString();
    }

    /**
     * Looked up by name by the Parcelable framework to rebuild instances and arrays.
     */
    public static final Creator<ColumnBean> CREATOR = new Creator<ColumnBean>() {
        @Override
        public ColumnBean createFromParcel(Parcel in) {
            return new ColumnBean(in);
        }

        @Override
        public ColumnBean[] newArray(int size) {
            return new ColumnBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(img_url);
        dest.writeString(link);
        dest.writeString(jump_data);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }

    public String getJump_data() {
        return jump_data;
    }
}
