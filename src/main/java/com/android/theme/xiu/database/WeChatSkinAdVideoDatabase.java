/*
 * Holds a second process-wide Room database for the same RewardVideoInfo entity, stored in its own
 * file, WeChatSkinAdVideo.db. It exposes the data through a different DAO type, so its rows are
 * kept apart from those of WeChatAdVideoDatabase.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.video.dao.RewardVideoInfoBackupDao;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WeChatSkinAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoInfoBackupDao rewardVideoDao();

    private static volatile WeChatSkinAdVideoDatabase instance;

    // allowMainThreadQueries lets DAO calls run on the UI thread, and the application context from
    // GlobalApp keeps the database from holding onto any activity.
    private static WeChatSkinAdVideoDatabase buildDatabase() {
        //WeChatSkinAdVideo.db
        return Room.databaseBuilder(GlobalApp.getContext(),
                WeChatSkinAdVideoDatabase.class, "WeChatSkinAdVideo.db")
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized lazy creation: the first caller builds the database and every later caller gets
    // that same instance.
    public synchronized static WeChatSkinAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }
}
