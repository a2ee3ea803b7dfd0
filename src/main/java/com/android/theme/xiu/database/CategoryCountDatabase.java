/*
 * Room database in category_count.db holding the CategoryCount table at schema version 1, handed
 * out as one lazily built, shared instance.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.CategoryCount;

import app.video.dao.CategoryCountDao;

@Database(entities = {CategoryCount.class},version = 1,exportSchema = false)
public abstract class CategoryCountDatabase extends RoomDatabase {



    public abstract CategoryCountDao categoryCountDao();

    private static volatile CategoryCountDatabase instance;



    private static CategoryCountDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), CategoryCountDatabase.class, "category_count.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    // Synchronized lazy build. Because no migrations are registered and the destructive fallback
    // is enabled, a future version change recreates the file empty.
    public static synchronized CategoryCountDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }


}
