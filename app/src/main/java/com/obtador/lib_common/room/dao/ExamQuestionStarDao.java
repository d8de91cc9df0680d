/*
 * Declares access to exam_question_star rows, where type 1 marks wrong answers and type 2 marks
 * starred questions. Most operations are scoped by subject_id and pick one type, and some narrow
 * to one question by question_id and part_id. deleteAll has no subject filter and clears
 * wrong-answer rows of every subject.
 */
package com.obtador.lib_common.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.obtador.lib_common.room.entity.ExamQuestionStar;

import java.util.List;

@Dao
public interface ExamQuestionStarDao {

    @Insert
    void insertAll(ExamQuestionStar... exams);

    //删除错题
    @Query("delete from exam_question_star where type = 1")
    void deleteAll();

    @Query("delete from exam_question_star where subject_id = :subjectId and type = 1")
    void deleteWrongAll(int subjectId);

    @Query("delete from exam_question_star where subject_id = :subjectId and type = 2")
    void deleteStarAll(int subjectId);

    /**
     * Parameters match the query by name, so the order subjectId, partId, questionId in the
     * signature need not follow their order in the SQL.
     */
    @Query("delete from exam_question_star where subject_id = :subjectId and type = 1 and question_id = :questionId and part_id = :partId")
    void deleteWrong(int subjectId, int partId, int questionId);

    //删除收藏
    @Query("delete from exam_question_star where subject_id = :subjectId and type = 2 and question_id = :questionId and part_id = :partId")
    void deleteStar(int subjectId, int partId, int questionId);

    /**
     * Filters by question_id and part_id rather than by any exam column; a question not marked
     * wrong gives an empty list.
     */
    @Query("select * from exam_question_star where subject_id = :subjectId and type = 1 and question_id = :questionId and part_id = :partId")
    List<ExamQuestionStar> queryWrongByExamId(int subjectId, int partId, int questionId);

    @Query("select * from exam_question_star where subject_id = :subjectId and type = 1")
    List<ExamQuestionStar> queryWrongAll(int subjectId);

    @Query("select * from exam_question_star where subject_id = :subjectId and type = 2")
    List<ExamQuestionStar> queryStarAll(int subjectId);



}
