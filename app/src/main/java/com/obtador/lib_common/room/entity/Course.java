package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A course that has offline videos. videos holds the ids of its downloaded videos as text, and
 * courseId is boxed, so a row may have no course id.
 */
@Entity(tableName = "t_course")
public class Course {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "course_id")
    public Integer courseId;

    public String openid;

    @ColumnInfo(name = "course_name")
    public String courseName;

    @ColumnInfo(name = "subject_name")
    public String subjectName;

    @ColumnInfo(name = "cover_url")
    public String coverUrl;

    @ColumnInfo(name = "is_purchased")
    public String isPurchased;

    @ColumnInfo(name = "initial_price")
    public String initialPrice;

    public String price;

    @ColumnInfo(name = "code_price")
    public String codePrice;

    public String discount;

    @ColumnInfo(name = "is_free")
    public String isFree;

    public String videos;

    @ColumnInfo(name = "course_state")
    public int courseState;
}
