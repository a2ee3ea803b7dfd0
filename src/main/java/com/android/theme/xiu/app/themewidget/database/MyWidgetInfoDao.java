/*
 * Declares the queries on my_widget_info: save inserts or replaces by key, selectById returns one
 * row or null, selectByType counts rows matching both type values, and deleteById removes one row.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo;

@Dao
public interface MyWidgetInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyWidgetInfo info);

    @Query("select * from my_widget_info where widgetId = :id")
    MyWidgetInfo selectById(int id);

    @Query("select count(*) from my_widget_info where widgetType = :widgetType and subWidgetType = :subWidgetType")
    int selectByType(int widgetType,int subWidgetType);

    @Query("delete from my_widget_info where widgetId = :id")
    void deleteById(int id);

}
