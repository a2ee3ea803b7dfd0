/*
 * Holds the app's single Room database for the three widget tables, stored as appwidget.db at
 * schema version 1, and hands out one DAO per table.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;

@Database(entities = {AppWidgetInfo.class, AppWidgetIdInfo.class, AppWidgetConfigInfo.class},version = 1,exportSchema = false)
public abstract class AppWidgetDatabase extends RoomDatabase {
    private static final String DB_NAME = "appwidget.db";
    public abstract AppWidgetInfoDao getWidgetInfoDao();
    public abstract AppWidgetDao getWidgetDao();
    public abstract AppWidgetConfigInfoDao getWidgetConfigInfoDao();

    private static volatile AppWidgetDatabase sInstance;

    private static AppWidgetDatabase create(){
        // allowMainThreadQueries stops Room from throwing when a DAO call runs on the main thread.
        return Room.databaseBuilder(GlobalApp.getContext(), AppWidgetDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }
    // Synchronized, so concurrent first calls build only one instance; every later call returns
    // that same instance.
    public static synchronized AppWidgetDatabase getInstance() {
        if (sInstance == null) {
            sInstance = create();
        }
        return sInstance;
    }

}
