/*
 * Room database in "set_history.db" holding Video rows at schema version 2, reached through one
 * lazily built instance from getInstance(), with callers then using videoDao(). Opening a
 * version-1 file runs migration1To2. A version step with no registered migration makes Room drop
 * and recreate the tables instead, losing stored rows.
 */
package com.android.theme.xiu.database;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.video.dao.VideoListDao;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;

@Database(entities = {Video.class}, version = 2, exportSchema = false)
public abstract class SetHistoryDatabase extends RoomDatabase {
    // Written only inside the synchronized getInstance(); volatile makes the built instance
    // visible to other threads.
    private static volatile SetHistoryDatabase instance;

    public abstract VideoListDao videoDao();

    // Adds the coverGifMask column unless the video table already has it.
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            boolean hasCoverGifMask = false;
            try {
                Cursor cursor = database.query("PRAGMA table_info(video)");
                try {
                    int nameIndex = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        if ("coverGifMask".equals(cursor.getString(nameIndex))) {
                            hasCoverGifMask = true;
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Skipping the ALTER when the column exists avoids SQLite's duplicate-column error on
            // files that already have coverGifMask.
            if (!hasCoverGifMask) {
                database.execSQL("ALTER TABLE video ADD COLUMN coverGifMask TEXT;");
            }
        }
    };

    private static SetHistoryDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(),
                        SetHistoryDatabase.class, "set_history.db")
                .fallbackToDestructiveMigration()
                .addMigrations(migration1To2)
                .build();
    }

    // Synchronized so that two threads making the first call at once cannot build two separate
    // database objects.
    public static synchronized SetHistoryDatabase getInstance() {
        if (null == instance) {
            instance = buildDatabase();
        }
        return instance;
    }

}
