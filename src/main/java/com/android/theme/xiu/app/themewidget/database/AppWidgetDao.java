/*
 * Declares the Room data-access operations on the appwidgetid_info table. Records are stored with
 * insert-or-replace and deleted by widget id. They can be fetched singly by id or widget id, or as
 * lists by myId, type or a set of widget ids. The table's row count can also be read.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;

import java.util.List;

@Dao
public interface AppWidgetDao {


    /**
     * On a conflicting key the existing row is replaced rather than the insert failing; insertInfo
     * below declares the same behaviour.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AppWidgetIdInfo appWidgetInfo);



    @Query("delete from appwidgetid_info where widgetId = :widgetId")
    void deleteBywidgetId(int widgetId);



    @Query("select * from appwidgetid_info where myId = :myId ")
    @Transaction
    List<AppWidgetIdInfo> selectListByMyId(int myId);

    //通过子控件的类型 来返回数据
    @Query("select * from appwidgetid_info where type = :type ")
    @Transaction
    List<AppWidgetIdInfo> selectListBySubWidgetType(int type);

    @Query("select * from appwidgetid_info where id = :id")
    @Transaction
    AppWidgetIdInfo selectById(int id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfo(AppWidgetIdInfo appWidgetInfo);



    @Query("select * from appwidgetid_info where widgetId = :widgetId")
    @Transaction
    AppWidgetIdInfo selectByWidgetId(int widgetId);

    /**
     * Returns the total number of stored rows, 0 for an empty table.
     */
    @Query("select count(*) from appwidgetid_info")
    int selectWidgetCount();


    /**
     * The array is matched against widgetId, not the id column. Widget ids with no stored row are
     * simply absent from the result.
     */
    @Query("select * from appwidgetid_info where widgetId in (:ids)")
    @Transaction
    List<AppWidgetIdInfo> selectListByIds(int[] ids);

    @Query("SELECT * FROM appwidgetid_info")
    List<AppWidgetIdInfo> getWidgetIdList();
}
