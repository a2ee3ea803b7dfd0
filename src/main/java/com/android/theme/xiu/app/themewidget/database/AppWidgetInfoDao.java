/*
 * Declares the queries on appwidget_info. AppWidgetDatabase returns their implementation,
 * AppWidgetInfoDao_Impl, from getWidgetInfoDao.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;

import java.util.List;

@Dao
public interface AppWidgetInfoDao {
    /**
     * REPLACE overwrites an existing row with the same myId, and the returned long is the inserted
     * row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(AppWidgetInfo appWidgetInfo);

    @Query("delete from appwidget_info where myId = :myId")
    void deleteByMyId(int myId);

    @Query("delete from appwidget_info where id = :id")
    void deleteById(int id);

    @Query("select * from appwidget_info where id = :id")
    List<AppWidgetInfo> selectById(int id);

    /**
     * Matches on extraInfo1. It returns null when no row matches, and only the first row when
     * several share the uuid.
     */
    @Query("select * from appwidget_info where extraInfo1 = :uuid")
    AppWidgetInfo selectByWidgetUuid(String uuid);

    @Query("select * from appwidget_info where myId = :myId")
    AppWidgetInfo selectByWidgetMyId(int myId);


    @Query("SELECT * FROM appwidget_info")
    List<AppWidgetInfo> getWidgetList();

    // 根据显示类型查询
    @Query("SELECT * FROM appwidget_info WHERE showType = :showType ORDER BY myId DESC")
    List<AppWidgetInfo> selectByShowType(int showType);

    // 根据显示类型查询
    @Query("SELECT * FROM appwidget_info WHERE showType in (:showType,:showType1) ORDER BY myId DESC")
    List<AppWidgetInfo> selectByShowType(int showType,int showType1);
}
