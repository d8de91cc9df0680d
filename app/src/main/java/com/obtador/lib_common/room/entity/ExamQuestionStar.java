package com.obtador.lib_common.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A question the user starred (star = 1) or got wrong (wrong = 1). time is in seconds.
 */
@Entity(tableName = "exam_question_star")
public class ExamQuestionStar {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "subject_id")
    public int subjectId;

    @ColumnInfo(name = "exam_id")
    public int examId;

    @ColumnInfo(name = "exam_type")
    public int examType;

    @ColumnInfo(name = "question_id")
    public int questionId;

    @ColumnInfo(name = "column_id")
    public int columnId;

    public int star;

    public int wrong;

    public int time;
}
