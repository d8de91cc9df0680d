package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A video queued for or finished downloading. dlState 1 means downloaded; url holds the video's
 * vid, savePath the local file.
 */
@Entity(tableName = "t_video")
public class Video {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "video_id")
    public int videoId;

    @ColumnInfo(name = "video_name")
    public String videoName;

    public String duration;

    public String url;

    @ColumnInfo(name = "is_free")
    public String isFree;

    public String status;

    @ColumnInfo(name = "group_name")
    public String groupName;

    @ColumnInfo(name = "save_path")
    public String savePath;

    public String md5;

    public int progress;

    @ColumnInfo(name = "dl_state")
    public int dlState;

    @ColumnInfo(name = "filesize")
    public int fileSize;

    @ColumnInfo(name = "course_id")
    public int courseId;
}
