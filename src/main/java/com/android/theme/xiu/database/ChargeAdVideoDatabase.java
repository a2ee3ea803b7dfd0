package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao1;

/**
 * 充电视频解锁记录: the videos unlocked by a reward ad (table rewardVideoInfo, version 1).
 */
@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class ChargeAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoDao1 rewardVideoInfoDao();

    private volatile static ChargeAdVideoDatabase instance;


    // Synchronized, so at most one instance is built per process. The first caller pays the cost
    // of building it.
    public synchronized static ChargeAdVideoDatabase getChargeAdVideoDatabase() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    private static ChargeAdVideoDatabase buildDatabase() {
        Builder<ChargeAdVideoDatabase> builder = Room.databaseBuilder(GlobalApp.getContext(), ChargeAdVideoDatabase.class, "chargead.db");
        // Lets DAO calls run on the main thread. Without it, Room throws on such calls.
        builder.allowMainThreadQueries();
        return builder.build();
    }


}
