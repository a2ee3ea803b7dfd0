/*
 * Separate Room database of Video rows in "set_panorama_history.db" at version 1, used through
 * VideoDao3 and one lazily built shared instance. Because no migrations are registered, any
 * version change makes Room drop and recreate the tables, so stored rows are lost.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.video.dao.VideoDao3;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class SetPanoramaHistoryDatabase extends RoomDatabase {
    private static volatile SetPanoramaHistoryDatabase instance;

    public abstract VideoDao3 videoDao();

    private static SetPanoramaHistoryDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), SetPanoramaHistoryDatabase.class, "set_panorama_history.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public static synchronized SetPanoramaHistoryDatabase getInstance() {
        if (null == instance) {
            instance = buildDatabase();
        }
        return instance;
    }
}
