/*
 * Declares a Room database of ViewedVideo rows in viewed_video.db, built on the first getInstance
 * call and returned unchanged afterwards; the method is synchronized on the class, so only one
 * instance is created.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.ViewedVideo;

import app.video.dao.ViewedVideoDao;

@Database(entities = {ViewedVideo.class}, version = 1, exportSchema = false)
public abstract class ViewedVideoDatabase extends RoomDatabase {
    public abstract ViewedVideoDao viewedVideoDao();
    private volatile static ViewedVideoDatabase instance;

    public synchronized static ViewedVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    private static ViewedVideoDatabase buildDatabase() {
        Builder<ViewedVideoDatabase> builder = Room.databaseBuilder(GlobalApp.getContext(), ViewedVideoDatabase.class, "viewed_video.db");
        // When the file's stored version has no migration path, Room drops and recreates the
        // tables, losing the saved rows instead of failing; main-thread queries stay disallowed
        // here.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

}
