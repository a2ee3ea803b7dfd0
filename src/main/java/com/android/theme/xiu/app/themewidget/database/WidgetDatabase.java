/*
 * Declares a second Room database, stored in widget.db, for WidgetInfo and WidgetImage, and keeps
 * one process-wide instance of it. getInstance is synchronized, so the first caller builds it with
 * the application context and later callers get the same object; queries on it may run on the main
 * thread.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.entity.WidgetImage;
import com.android.theme.xiu.app.themewidget.entity.WidgetInfo;

@Database(entities = {WidgetInfo.class, WidgetImage.class}, version = 1, exportSchema = false)
public abstract class WidgetDatabase extends RoomDatabase {

    private static final String DB_NAME = "widget.db";
    private static volatile WidgetDatabase sInstance;

    private static WidgetDatabase create() {
        return Room.databaseBuilder(GlobalApp.getContext(),
                WidgetDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    public static synchronized WidgetDatabase getInstance() {
        if (sInstance == null) {
            sInstance = create();
        }
        return sInstance;
    }

    public abstract WidgetInfoDao getWidgetInfoDao();

    public abstract WidgetDao getWidgetDao();

}
