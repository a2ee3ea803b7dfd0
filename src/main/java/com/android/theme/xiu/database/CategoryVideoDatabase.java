package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.CategoryVideo;

import app.video.dao.CategoryVideoDao;

/**
 * 分类推荐缓存: the recommended videos kept per category (table category_video).
 */
@Database(entities = {CategoryVideo.class},version = 1,exportSchema = false)
public abstract class CategoryVideoDatabase extends RoomDatabase {



    public abstract CategoryVideoDao categoryVideoDao();

    private static volatile CategoryVideoDatabase instance;



    // No migrations are added, so any version change drops and recreates the tables in
    // category_video.db, losing stored recommendations.
    private static CategoryVideoDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), CategoryVideoDatabase.class, "category_video.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    // Synchronized lazy build; after the first call every caller shares the same instance.
    public static synchronized CategoryVideoDatabase getCategoryVideoDatabase() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }


}
