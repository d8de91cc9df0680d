/*
 * Room entity for the exam table; each public field maps to one column, named by @ColumnInfo where
 * given, otherwise by the field name.
 */
package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded exam paper, found by subject, exam id and exam type.
 */
@Entity(tableName = "exam")
public class Exam {

    /**
     * Left at 0 on a new object so that Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "subject_id")
    public int subjectId;

    @ColumnInfo(name = "exam_id")
    public int examId;

    @ColumnInfo(name = "exam_name")
    public String examName;

    @ColumnInfo(name = "exam_type")
    public int examType;

    @ColumnInfo(name = "exam_score")
    public int examScore;

    @ColumnInfo(name = "exam_count")
    public int examCount;

    public int duration;
}
