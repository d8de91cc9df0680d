/*
 * Holds one video's metadata and moves between Android components as a Parcelable. Most fields are
 * written directly. groupId and rootId are boxed Integers that may be null, so each goes through
 * the Parcel as a marker byte followed by the int only when a value is present. The Parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.obtador.lib_common.data.response;

import android.os.Parcel;
import android.os.Parcelable;

public class VideosBean implements Parcelable {

    private String videoName;
    private int duration;
    private int isFree;
    private int status;
    private int id;
    private String alivid;
    private String groupName;
    /**
     * Boxed so that an absent group can be held as null; getGroupId can therefore return null, and
     * unboxing that into an int would throw.
     */
    private Integer groupId;
    private String root;
    private String hls;
    private Integer rootId;
    private String author;

    public VideosBean() {

    }

    public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
        @Override
        public VideosBean createFromParcel(Parcel in) {
            return new VideosBean(in);
        }

        @Override
        public VideosBean[] newArray(int size) {
            return new VideosBean[size];
        }
    };

    /**
     * Reads in writeToParcel's order: videoName, duration, isFree, status, id, alivid, groupName,
     * optional groupId, root, hls, optional rootId, author.
     */
    protected VideosBean(Parcel in) {
        videoName = in.readString();
        duration = in.readInt();
        isFree = in.readInt();
        status = in.readInt();
        id = in.readInt();
        alivid = in.readString();
        groupName = in.readString();
        // A zero marker byte means the writer had null and wrote no int, so nothing more is read
        // for this field; any other byte is followed by the value.
        if (in.readByte() == 0) {
            groupId = null;
        } else {
            groupId = in.readInt();
        }
        root = in.readString();
        hls = in.readString();
        if (in.readByte() == 0) {
            rootId = null;
        } else {
            rootId = in.readInt();
        }
        author = in.readString();
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlivid() {
        return alivid;
    }

    public void setAlivid(String alivid) {
        this.alivid = alivid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getRoot() {
        return root;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoName);
        dest.writeInt(duration);
        dest.writeInt(isFree);
        dest.writeInt(status);
        dest.writeInt(id);
        dest.writeString(alivid);
        dest.writeString(groupName);
        // Example: a null groupId writes only byte 0, while a groupId of 12 writes byte 1 and then
        // 12. The constructor mirrors both cases.
        if (groupId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(groupId);
        }
        dest.writeString(root);
        dest.writeString(hls);
        // Uses the same scheme as groupId, and it must sit after hls and before author to match
        // the constructor.
        if (rootId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rootId);
        }
        dest.writeString(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
