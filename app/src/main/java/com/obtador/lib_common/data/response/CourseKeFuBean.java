/*
 * Describes one course service contact: a name, cover image URL, service_number string and int
 * type. It is Parcelable so CourseDetailBean can carry a list of these through writeTypedList and
 * createTypedArrayList.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseKeFuBean implements Parcelable {

    private String name;
    private String cover_url;
    private String service_number;
    private int type;

    /**
     * Reads three strings then one int, the exact order writeToParcel writes them; changing one
     * side without the other misreads the rest of the enclosing parcel.
     */
    protected CourseKeFuBean(Parcel in) {
        name = in.readString();
        cover_url = in.readString();
        service_number = in.readString();
        type = in.readInt();
    }

    public static final Creator<CourseKeFuBean> CREATOR = new Creator<CourseKeFuBean>() {
        @Override
        public CourseKeFuBean createFromParcel(Parcel in) {
            return new CourseKeFuBean(in);
        }

        @Override
        public CourseKeFuBean[] newArray(int size) {
            return new CourseKeFuBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cover_url);
        dest.writeString(service_number);
        dest.writeInt(type);
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getService_number() {
        return service_number;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter, so type can change after parsing; writeToParcel then sends the new value.
     */
    public void setType(int type) {
        this.type = type;
    }
}
