/*
 * Declares a Room database of RewardVideoInfo rows stored in themead.db. Callers reach it through
 * getInstance, which builds it from GlobalApp's context on the first call and returns that same
 * object afterwards.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoAltDao;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class ThemeAdDatabase extends RoomDatabase {

    public abstract RewardVideoInfoAltDao rewardVideoDao();

    private volatile static ThemeAdDatabase instance;


    public synchronized static ThemeAdDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    private static ThemeAdDatabase buildDatabase() {
        Builder<ThemeAdDatabase> builder = Room.databaseBuilder(GlobalApp.getContext(), ThemeAdDatabase.class, "themead.db");
        // Lets DAO calls run on the main thread; without this, Room throws when a query is issued
        // there.
        builder.allowMainThreadQueries();
        return builder.build();
    }


}
