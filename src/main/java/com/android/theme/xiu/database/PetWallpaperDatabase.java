/*
 * Provides one process-wide Room database file, pet_wallpaper_all.db, that stores Video rows.
 * Callers open it through getInstance, which uses the application context from GlobalApp, and
 * reach its rows through the abstract getVideoDao.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import app.video.dao.VideoDao7;

@Database(entities = {Video.class}, exportSchema = false, version = 1)
public abstract class PetWallpaperDatabase extends RoomDatabase {
    private static volatile PetWallpaperDatabase instance;

    public abstract VideoDao7 getVideoDao();

    private static PetWallpaperDatabase buildDatabase() {
        // A version change with no migration wipes and recreates the file instead of failing, and
        // queries are allowed on the main thread.
        return Room.databaseBuilder(GlobalApp.getContext(), PetWallpaperDatabase.class, "pet_wallpaper_all.db").fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    // Synchronizing the whole method makes the first call build the database only once, even when
    // several threads call it concurrently.
    public static synchronized PetWallpaperDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }
}
