package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import app.video.dao.VideoDao4;

/**
 * Single table of Video at version 1. No schema file is exported.
 */
@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class CollectionDatabase extends RoomDatabase {
    public abstract VideoDao4 videoDao();
    private volatile static CollectionDatabase instance;

    public synchronized static CollectionDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), CollectionDatabase.class, "collection.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public static CollectionDatabase getCollectionDatabase() {
        return getInstance();
    }
}
