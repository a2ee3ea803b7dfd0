package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import app.video.dao.VideoDao6;

/**
 * Single table of Video at version 2. No schema file is exported.
 */
@Database(entities = {Video.class}, version = 2, exportSchema = false)
public abstract class MyDownloadDatabase extends RoomDatabase {
    public abstract VideoDao6 getVideoDao();
    private volatile static MyDownloadDatabase instance;

    public synchronized static MyDownloadDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), MyDownloadDatabase.class, "my_download.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
