/*
 * Exam storage keyed by course id, video id and part, with bulk insert, single lookup and delete.
 */
package com.obtador.lib_common.room.dao;

import com.obtador.lib_common.room.entity.Exam;

public interface ExamDao {
    void insertAll(Exam... exams);

    Exam query(int courseId, int videoId, int part);

    void delete(int courseId, int videoId, int part);
}
