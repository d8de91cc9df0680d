/*
 * Declares the Room contract for t_listen: insert throws on a constraint conflict, and queryById
 * fetches the row for one id.
 */
package com.obtador.lib_common.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.lib_common.room.entity.ListenPractice;

@Dao
public interface ListenPracticeDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(ListenPractice listen);

    @Query("select * from t_listen where id =?")
    ListenPractice queryById(int id);

}
