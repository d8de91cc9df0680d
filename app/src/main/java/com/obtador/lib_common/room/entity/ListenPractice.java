package com.obtador.lib_common.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Listening-practice progress, keyed by the practice id given by the caller.
 */
@Entity(tableName = "t_listen")
public class ListenPractice {

    @PrimaryKey
    public int id;

    public String percent;
}
