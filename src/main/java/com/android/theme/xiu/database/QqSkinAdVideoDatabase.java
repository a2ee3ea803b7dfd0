/*
 * Declares a Room database holding RewardVideoInfo rows at schema version 1 in the file
 * QqSkinAdVideo.db. One shared instance is built from the application context on the first
 * getInstance call.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao6;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class QqSkinAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoDao6 getRewardVideoInfoDao();

    private static volatile QqSkinAdVideoDatabase instance = null;

    private static QqSkinAdVideoDatabase createDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), QqSkinAdVideoDatabase.class, "QqSkinAdVideo.db")
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized on the class so that concurrent first calls build only one database; the
    // builder also permits queries on the main thread.
    public synchronized static QqSkinAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }
}
