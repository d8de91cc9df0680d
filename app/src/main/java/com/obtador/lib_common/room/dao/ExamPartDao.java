/*
 * Declares insert, delete and lookup of exam_part rows keyed by exam_id, so all parts of one exam
 * are removed or read together.
 */
package com.obtador.lib_common.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtador.lib_common.room.entity.ExamPart;

import java.util.List;

@Dao
public interface ExamPartDao {

    @Insert
    void insertAll(ExamPart... exams);

    @Query("delete from exam_part where exam_id = :examId")
    void deleteByExamId(int examId);

    @Query("select * from exam_part where exam_id = :examId")
    List<ExamPart> queryByExamId(int examId);

}
