package com.obtador.lib_common.init;

import android.app.Application;

import androidx.room.Room;

import com.obtador.lib_common.room.AppDatabase;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;

/**
 * 数据库初始化: opens the app's Room database when the app starts. Callers reach it through
 * App.getRoom() (get()) or roomDB. The offline-video and question screens call the DAOs directly on
 * the main thread, so main-thread queries are allowed.
 */
public class RoomInit extends SimpleAppInit {

    public static final String DB_NAME = "bxmm.db";

    /**
     * Null until onCreate has run.
     */
    public static AppDatabase roomDB;

    @Override
    public void onCreate() {
        open(mApplication);
    }

    /**
     * Opens the database once; later calls return the same instance.
     */
    public static synchronized AppDatabase open(Application application) {
        if (roomDB == null) {
            roomDB = Room.databaseBuilder(application, AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return roomDB;
    }

    public static AppDatabase get() {
        return roomDB;
    }
}
