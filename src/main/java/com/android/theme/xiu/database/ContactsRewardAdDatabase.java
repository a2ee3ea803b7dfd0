/*
 * Holds one RewardVideoInfo database for the whole process, stored in contacts_ad.db and built
 * with the application context on the first getInstance call, with main-thread queries allowed.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoDao4;

@Database(entities = RewardVideoInfo.class, version = 1, exportSchema = false)
public abstract class ContactsRewardAdDatabase extends RoomDatabase {
    private static volatile ContactsRewardAdDatabase instance;

    private static ContactsRewardAdDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(), ContactsRewardAdDatabase.class, "contacts_ad.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Because the method is synchronized, only one thread builds the database, and concurrent
     * first calls share the same instance.
     */
    public synchronized static ContactsRewardAdDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    public abstract RewardVideoDao4 getRewardVideoDao();
}
