/*
 * Holds one RewardVideoInfo database for the whole process, stored in download_ad.db and created
 * on the first getInstance call with main-thread queries allowed; it gives out RewardVideoDao5
 * through getDownloadRewardDao.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao5;

@Database(entities = RewardVideoInfo.class, version = 1, exportSchema = false)
public abstract class DownloadRewardAdDatabase extends RoomDatabase {
    private static volatile DownloadRewardAdDatabase instance;

    private static DownloadRewardAdDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), DownloadRewardAdDatabase.class, "download_ad.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Because the method is synchronized, concurrent first calls build the database once, and
     * every caller receives the same object.
     */
    public synchronized static DownloadRewardAdDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    public abstract RewardVideoDao5 getDownloadRewardDao();
}
