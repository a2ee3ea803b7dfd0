/*
 * Holds the single process-wide Room database stored in the file WeChatAdVideo.db, whose one table
 * is RewardVideoInfo. Callers reach it through getInstance and reach the data through
 * rewardVideoDao.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.video.dao.RewardVideoInfoCopyDao;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WeChatAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoInfoCopyDao rewardVideoDao();

    private static volatile WeChatAdVideoDatabase instance;

    // Room.databaseBuilder finds and instantiates WeChatAdVideoDatabase_Impl from the class passed
    // here. allowMainThreadQueries lets DAO calls run on the UI thread without throwing.
    private static WeChatAdVideoDatabase buildDatabase() {
        //WeChatAdVideo.db
        return Room.databaseBuilder(GlobalApp.getContext(),
                WeChatAdVideoDatabase.class, "WeChatAdVideo.db")
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized, so concurrent first calls build only one database; later calls return the same
    // object.
    public synchronized static WeChatAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }
}
