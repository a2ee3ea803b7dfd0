package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao3;

/**
 * 壁纸解锁记录: the videos unlocked by a reward ad (table rewardVideoInfo, version 1).
 */
@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WallPaperAdDatabase extends RoomDatabase {

    public abstract RewardVideoDao3 rewardVideoInfoDao();

    private volatile static WallPaperAdDatabase instance;


    // Synchronized, so at most one instance is built per process. The first caller pays the cost
    // of building it.
    public synchronized static WallPaperAdDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    private static WallPaperAdDatabase buildDatabase() {
        Builder<WallPaperAdDatabase> builder = Room.databaseBuilder(GlobalApp.getContext(), WallPaperAdDatabase.class, "wallpaperad.db");
        // Lets DAO calls run on the main thread. Without it, Room throws on such calls.
        builder.allowMainThreadQueries();
        return builder.build();
    }


}
