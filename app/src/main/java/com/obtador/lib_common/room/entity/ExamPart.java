package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One part of an exam paper. condition is kept as a JSON string.
 */
@Entity(tableName = "exam_part")
public class ExamPart {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "part_id")
    public int partId;

    @ColumnInfo(name = "exam_id")
    public int examId;

    public String title;

    public String description;

    public int count;

    public int score;

    public String condition;
}
