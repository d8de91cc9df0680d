/*
 * Room entity for the exam_question table; the JSON and time columns are plain strings, so Room
 * needs no type converter for them.
 */
package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A question of an exam part. options and answer are JSON text; a JSON array in options marks a
 * composite question.
 */
@Entity(tableName = "exam_question")
public class ExamQuestion {

    /**
     * Row key that Room assigns on insert while it is 0; it is separate from questionId.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    /**
     * Matches ExamPart.partId; no foreign key is declared, so Room does not check that the part
     * exists.
     */
    @ColumnInfo(name = "part_id")
    public int partId;

    @ColumnInfo(name = "question_id")
    public int questionId;

    public int count;

    public String description;

    public String answer;

    public String options;

    public String solution;

    public String videos;

    public int type;

    /**
     * Kept as text, so Room neither parses nor orders it as a time.
     */
    @ColumnInfo(name = "update_time")
    public String updateTime;

    @ColumnInfo(name = "ad_web_url")
    public String adWebUrl;

    @ColumnInfo(name = "ad_pc_url")
    public String adPcUrl;

    @ColumnInfo(name = "ad_description")
    public String adDescription;

    @ColumnInfo(name = "ad_product")
    public String adProduct;

    @ColumnInfo(name = "ad_course")
    public String adCourse;

    @ColumnInfo(name = "assemble_id")
    public String assembleId;
}
