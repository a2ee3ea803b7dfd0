/*
 * Declares the Room data-access operations on the appwidget_configinfo table: saving a record with
 * insert-or-replace, deleting by primary id, looking up one record by widget id or by bind id, and
 * listing every record.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetConfigInfo;

import java.util.List;

/**
 *  1、插入或者替换 2、删除 3、查询
 */
@Dao
public interface AppWidgetConfigInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AppWidgetConfigInfo info);


    //删除
    @Query("delete from appwidget_configinfo where id = :id")
    void deleteById(int id);


    /**
     * The filter column is widgetID, not id, so this looks up a record by widget id; SQLite
     * matches column names without regard to case, so this is the widgetId column.
     */
    @Query("select * from appwidget_configinfo where widgetID = :id")
    AppWidgetConfigInfo selectById(int id);


    @Query("select * from appwidget_configinfo where bindId = :bindId")
    AppWidgetConfigInfo selectByBindId(int bindId);


    @Query("SELECT * FROM appwidget_configinfo")
    List<AppWidgetConfigInfo> getWidgetList();

}
