package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import app.video.dao.VideoDaoAlt;

/**
 * Single table of Video at version 2. No schema file is exported. The set screens, the live
 * wallpaper engine and its receivers read it on the main thread.
 */
@Database(entities = {Video.class}, version = 2, exportSchema = false)
public abstract class WallPaperDatabase extends RoomDatabase {
    public abstract VideoDaoAlt videoDao();
    private volatile static WallPaperDatabase instance;

    public synchronized static WallPaperDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), WallPaperDatabase.class, "wallpaper.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
