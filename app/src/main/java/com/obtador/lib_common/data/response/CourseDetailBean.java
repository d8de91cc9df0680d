/*
 * Models the full course detail reply: names and cover media, product and trade ids, prices, flag
 * and status ints, validity and service settings, virtual counters, lists of videos, product_bind,
 * course_service, teacher_list, group_qrcode, free_dir and relation_info, plus an assemble_info
 * object and an sts object. Every field has only a getter, so values come from reflective parsing
 * or from the Parcel constructor. writeToParcel and that constructor mirror each other value for
 * value; their shared order is the whole format, so a field added, removed or moved must change
 * identically in both.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtador.lib_common.video.CourseDetailSts;

import java.util.List;

/**
 * Parcelable so it can be handed to the download screens; teacher_list, group_qrcode, free_dir,
 * relation_info, assemble_info and sts are left out of parceling and read back as null.
 */
public class CourseDetailBean implements Parcelable {

    private int id;
    private int subject_id;
    private String subject_name;
    private String course_name;
    private String cover_url;
    private String cover_video_url;
    private String description;
    private String product_id;
    private int product_type;
    /**
     * Unlike BuyBean, where product_types is a List<Integer>, here it is one string, written with
     * writeString and never split into codes.
     */
    private String product_types;
    private String trade_no;
    /**
     * price and initial_price are ints while code_price and discount are strings, so comparing
     * them needs parsing first.
     */
    private int price;
    private int initial_price;
    private String code_price;
    private String discount;
    /**
     * Declared as Object, so it is parcelled with writeValue and readValue, which prefix a type
     * tag; a value of a type Parcel cannot write makes writeValue throw a RuntimeException.
     */
    private Object duration;
    private int is_free;
    private int is_purchased;
    private int is_comment;
    private int is_vip;
    private int status;
    private int shelves;
    /**
     * start_time and end_time are 32-bit ints; nothing here converts their unit.
     */
    private int start_time;
    private int end_time;
    private int validity_type;
    private int validity_date_type;
    private int validity_num;
    private int service_off;
    private int service_type;
    private int virtual;
    private int vir_start_num;
    private int vir_end_num;
    private int new_statistics;
    private int true_comment;
    /**
     * Boxed so a missing value can stay null; the parcel code guards it with a presence byte,
     * since writeInt cannot express null.
     */
    private Integer vir_comment;
    /**
     * Only videos, product_bind and course_service are parcelled because writeTypedList needs
     * Parcelable elements; TeacherListBean, GroupQrCodeBean and FreeDirBean do not implement
     * Parcelable.
     */
    private List<VideosBean> videos;
    private List<ProductBindBean> product_bind;
    private List<CourseKeFuBean> course_service;
    private List<TeacherListBean> teacher_list;
    private List<GroupQrCodeBean> group_qrcode;
    private List<FreeDirBean> free_dir;
    private List<RelationInfoBean> relation_info;
    private AssembleInfoBean assemble_info;
    private CourseDetailSts sts;

    /**
     * Each read must match the type and position of its write; reading an int where a string was
     * written shifts every later value out of step.
     */
    protected CourseDetailBean(Parcel in) {
        id = in.readInt();
        subject_id = in.readInt();
        subject_name = in.readString();
        course_name = in.readString();
        cover_url = in.readString();
        cover_video_url = in.readString();
        description = in.readString();
        product_id = in.readString();
        product_type = in.readInt();
        product_types = in.readString();
        trade_no = in.readString();
        price = in.readInt();
        initial_price = in.readInt();
        code_price = in.readString();
        discount = in.readString();
        // Passing this class's loader lets readValue resolve app-defined Parcelable or
        // Serializable types stored in duration.
        duration = in.readValue(getClass().getClassLoader());
        is_free = in.readInt();
        is_purchased = in.readInt();
        is_comment = in.readInt();
        is_vip = in.readInt();
        status = in.readInt();
        shelves = in.readInt();
        start_time = in.readInt();
        end_time = in.readInt();
        validity_type = in.readInt();
        validity_date_type = in.readInt();
        validity_num = in.readInt();
        service_off = in.readInt();
        service_type = in.readInt();
        virtual = in.readInt();
        vir_start_num = in.readInt();
        vir_end_num = in.readInt();
        new_statistics = in.readInt();
        true_comment = in.readInt();
        // A 0 byte means writeToParcel saw null and wrote no int after it; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            vir_comment = null;
        } else {
            vir_comment = in.readInt();
        }
        // Each element is rebuilt through its CREATOR; a list written as null reads back as null,
        // not as an empty list.
        videos = in.createTypedArrayList(VideosBean.CREATOR);
        product_bind = in.createTypedArrayList(ProductBindBean.CREATOR);
        course_service = in.createTypedArrayList(CourseKeFuBean.CREATOR);
    }

    public static final Creator<CourseDetailBean> CREATOR = new Creator<CourseDetailBean>() {
        @Override
        public CourseDetailBean createFromParcel(Parcel in) {
            return new CourseDetailBean(in);
        }

        @Override
        public CourseDetailBean[] newArray(int size) {
            return new CourseDetailBean[size];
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
        dest.writeInt(subject_id);
        dest.writeString(subject_name);
        dest.writeString(course_name);
        dest.writeString(cover_url);
        dest.writeString(cover_video_url);
        dest.writeString(description);
        dest.writeString(product_id);
        dest.writeInt(product_type);
        dest.writeString(product_types);
        dest.writeString(trade_no);
        dest.writeInt(price);
        dest.writeInt(initial_price);
        dest.writeString(code_price);
        dest.writeString(discount);
        // readValue returns the same boxed type, e.g. an Integer 90 comes back as Integer 90 and a
        // String as a String.
        dest.writeValue(duration);
        dest.writeInt(is_free);
        dest.writeInt(is_purchased);
        dest.writeInt(is_comment);
        dest.writeInt(is_vip);
        dest.writeInt(status);
        dest.writeInt(shelves);
        dest.writeInt(start_time);
        dest.writeInt(end_time);
        dest.writeInt(validity_type);
        dest.writeInt(validity_date_type);
        dest.writeInt(validity_num);
        dest.writeInt(service_off);
        dest.writeInt(service_type);
        dest.writeInt(virtual);
        dest.writeInt(vir_start_num);
        dest.writeInt(vir_end_num);
        dest.writeInt(new_statistics);
        dest.writeInt(true_comment);
        // Null writes only byte 0; a value of 5 writes byte 1 then int 5, which the constructor
        // reads back as 5.
        if (vir_comment == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vir_comment);
        }
        // Writes each element with its own writeToParcel; a null list is written so that
        // createTypedArrayList returns null.
        dest.writeTypedList(videos);
        dest.writeTypedList(product_bind);
        dest.writeTypedList(course_service);
    }

    public int getId() {
        return id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getCover_video_url() {
        return cover_video_url;
    }

    public String getDescription() {
        return description;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public String getProduct_types() {
        return product_types;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public int getPrice() {
        return price;
    }

    public int getInitial_price() {
        return initial_price;
    }

    public String getCode_price() {
        return code_price;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * The runtime type depends on the parser or on readValue, so check it before casting.
     */
    public Object getDuration() {
        return duration;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_purchased() {
        return is_purchased;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getStatus() {
        return status;
    }

    public int getShelves() {
        return shelves;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getValidity_type() {
        return validity_type;
    }

    public int getValidity_date_type() {
        return validity_date_type;
    }

    public int getValidity_num() {
        return validity_num;
    }

    public int getService_off() {
        return service_off;
    }

    public int getService_type() {
        return service_type;
    }

    public int getVirtual() {
        return virtual;
    }

    public int getVir_start_num() {
        return vir_start_num;
    }

    public int getVir_end_num() {
        return vir_end_num;
    }

    public int getNew_statistics() {
        return new_statistics;
    }

    public int getTrue_comment() {
        return true_comment;
    }

    /**
     * May be null; unboxing it straight into an int throws NullPointerException.
     */
    public Integer getVir_comment() {
        return vir_comment;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<ProductBindBean> getProduct_bind() {
        return product_bind;
    }

    public List<CourseKeFuBean> getCourse_service() {
        return course_service;
    }

    public List<TeacherListBean> getTeacher_list() {
        return teacher_list;
    }

    public List<GroupQrCodeBean> getGroup_qrcode() {
        return group_qrcode;
    }

    public List<FreeDirBean> getFree_dir() {
        return free_dir;
    }

    public List<RelationInfoBean> getRelation_info() {
        return relation_info;
    }

    public AssembleInfoBean getAssemble_info() {
        return assemble_info;
    }

    public CourseDetailSts getSts() {
        return sts;
    }
}
