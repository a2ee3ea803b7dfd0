/*
 * Room database cached in caller_show.db, holding the video table at schema version 2. getInstance
 * lazily builds one shared instance from the application context. Upgrades from version 1 run the
 * migration that adds the coverGifMask column, and version changes with no registered path
 * recreate the tables empty.
 */
package com.android.theme.xiu.database;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

import app.video.dao.VideoDao;

/**
 * 描述：数据缓存库
 */
@Database(entities = {Video.class},version = 2,exportSchema = false)
public abstract class CallerShowDatabase extends RoomDatabase {

    public abstract VideoDao videoDao();

    private static volatile CallerShowDatabase instance;

    private static CallerShowDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), CallerShowDatabase.class, "caller_show.db")
                .fallbackToDestructiveMigration()
                .addMigrations(migration)
                .build();
    }

    // Synchronized, so concurrent first calls build only one database; later calls return the
    // cached instance.
    public static synchronized CallerShowDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }
    static final Migration migration  = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean hasColumn = false;

            try {
                // 查询表结构
                Cursor cursor = database.query("PRAGMA table_info(video)");
                try {
                    int nameIndex = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        String columnName = cursor.getString(nameIndex);
                        if ("coverGifMask".equals(columnName)) {
                            hasColumn = true;
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!hasColumn) {
                database.execSQL("ALTER TABLE video ADD COLUMN coverGifMask TEXT;");
            }
        }
    };
}
