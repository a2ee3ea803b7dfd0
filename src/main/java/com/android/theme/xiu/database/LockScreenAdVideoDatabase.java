package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao2;

/**
 * 锁屏解锁记录: the videos unlocked by a reward ad (table rewardVideoInfo, version 1).
 */
@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class LockScreenAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoDao2 getLockScreenAdVideoDao();

    private volatile static LockScreenAdVideoDatabase instance;


    // Synchronized, so at most one instance is built per process. The first caller pays the cost
    // of building it.
    public synchronized static LockScreenAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    private static LockScreenAdVideoDatabase buildDatabase() {
        Builder<LockScreenAdVideoDatabase> builder = Room.databaseBuilder(GlobalApp.getContext(), LockScreenAdVideoDatabase.class, "lockscreenad.db");
        // Lets DAO calls run on the main thread. Without it, Room throws on such calls.
        builder.allowMainThreadQueries();
        return builder.build();
    }


}
