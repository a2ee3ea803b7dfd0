package com.galmevio.client.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;

import ringad.RingAdDao;
import ringad.RingAdRecord;

/**
 * ring.db: the rings a reward ad has unlocked. Version 1, no schema file exported; a version
 * change drops and recreates the table. Like the other ad-unlock databases it is read on the main
 * thread by the unlock checks.
 */
@Database(entities = {RingAdRecord.class}, version = 1, exportSchema = false)
public abstract class RingDatabase extends RoomDatabase {

    public abstract RingAdDao ringAdDao();

    private static volatile RingDatabase instance;

    public static synchronized RingDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), RingDatabase.class, "ring.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
