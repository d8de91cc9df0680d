/*
 * Entry point for every table the app stores: each abstract method returns the DAO for one group
 * of tables (courses, videos, listening practice, exams, exam parts, questions, starred
 * questions). Implementations such as CourseDao_Impl take the database in their constructor and
 * run all their SQL through it.
 */
package com.obtador.lib_common.room;

import androidx.room.RoomDatabase;

import com.obtador.lib_common.room.dao.CourseDao;
import com.obtador.lib_common.room.dao.ExamDao;
import com.obtador.lib_common.room.dao.ExamPartDao;
import com.obtador.lib_common.room.dao.ExamQuestionDao;
import com.obtador.lib_common.room.dao.ExamQuestionStarDao;
import com.obtador.lib_common.room.dao.ListenPracticeDao;
import com.obtador.lib_common.room.dao.VideoDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CourseDao courseDao();

    public abstract VideoDao videoDao();

    public abstract ListenPracticeDao listenDao();

    public abstract ExamDao examDao();

    public abstract ExamPartDao examPartDao();

    public abstract ExamQuestionDao examQuestionDao();

    public abstract ExamQuestionStarDao examQuestionStarDao();
}
