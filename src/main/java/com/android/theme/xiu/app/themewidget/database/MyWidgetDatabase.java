/*
 * Defines the Room database that holds the widget info and widget image tables. It hands out one
 * shared instance through getInstance, built on the first call using the application context.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetImage;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo;

@Database(entities = {MyWidgetInfo.class, MyWidgetImage.class}, version = 1, exportSchema = false)
public abstract class MyWidgetDatabase extends RoomDatabase {

    private static final String DB_NAME = "my_widget.db";

    public abstract MyWidgetInfoDao getMyWidgetInfoDao();

    public abstract MyWidgetDao getMyWidgetDao();

    private static MyWidgetDatabase create(){
        // allowMainThreadQueries lets DAO calls run on the UI thread, where Room would otherwise
        // throw.
        return Room.databaseBuilder(GlobalApp.getContext(), MyWidgetDatabase.class, DB_NAME).allowMainThreadQueries().build();
    }

    private static volatile MyWidgetDatabase sInstance;

    // Being synchronized, two threads calling first at the same time still create only one
    // database.
    public synchronized static MyWidgetDatabase getInstance() {
        if (sInstance == null) sInstance = create();
        return sInstance;
    }

}
