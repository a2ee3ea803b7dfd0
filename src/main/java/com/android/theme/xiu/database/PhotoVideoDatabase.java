/*
 * Declares the Room database for the Video entity at schema version 2, stored in photo_video.db
 * and reached through the lazily built singleton returned by getInstance. Opening a version-1 file
 * runs MIGRATION_1_2, which adds the coverGifMask column only if it is absent. A version change
 * with no migration path drops and recreates the tables, losing their data.
 */
package com.android.theme.xiu.database;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.video.dao.VideoEntityDao;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

@Database(entities = {Video.class}, version = 2, exportSchema = false)//exportSchema = false这样就不会生成 json 文件
public abstract class PhotoVideoDatabase extends RoomDatabase {
    private static volatile PhotoVideoDatabase instance;

    public abstract VideoEntityDao getVideoDao();

    private static PhotoVideoDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), PhotoVideoDatabase.class, "photo_video.db")
                .fallbackToDestructiveMigration()//不提供数据库版本的升级策略，删库重建，会丢失数据
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    /**
     * 添加额外一个字段
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean containsColumn = false;
            try {
                Cursor cursor = database.query("PRAGMA table_info(video)");
                try {
                    int nameColumnIndex = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        String columnName = cursor.getString(nameColumnIndex);
                        if ("coverGifMask".equals(columnName)) {//注意字段名称
                            containsColumn = true;
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!containsColumn) {
                //如果数据库中没有指定的字段，添加它
                database.execSQL("ALTER TABLE video ADD COLUMN coverGifMask TEXT;");
            }
        }
    };

    // Synchronized so that concurrent first callers share one build. Later calls return the stored
    // instance.
    public static synchronized PhotoVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }
}
