/*
 * Declares insert, delete and lookup of exam_question rows, which link to an exam only through
 * part_id.
 */
package com.obtador.lib_common.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtador.lib_common.room.entity.ExamQuestion;

import java.util.List;

@Dao
public interface ExamQuestionDao {

    @Insert
    void insertAll(ExamQuestion... exams);

    @Query("delete from exam_question where part_id = :partId")
    void deleteByPartId(int partId);

    /**
     * The WHERE on p.exam_id drops questions whose part_id has no exam_part row, so only questions
     * under a part of that exam are returned.
     */
    @Query("select e.* from exam_question e left join exam_part p on p.part_id = e.part_id where p.exam_id = :examId;")
    List<ExamQuestion> queryByExamId(int examId);

    @Query("select * from exam_question where part_id = :partId;")
    List<ExamQuestion> queryByPartId(int partId);

}
