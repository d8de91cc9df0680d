/*
 * Course table operations: bulk writes of Course entities, plus delete and lookup keyed on course
 * id.
 */
package com.obtador.lib_common.room.dao;

import com.obtador.lib_common.room.entity.Course;

import java.util.List;

public interface CourseDao {
    void insertAll(Course... courses);

    void deleteAll(Course... courses);

    void updateAll(Course... courses);

    void deleteById(int id);

    List<Course> queryAll();

    List<Course> queryById(int courseId);
}
