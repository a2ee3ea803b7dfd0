/*
 * Declares Room queries over the my_widget_info and my_widget_image tables, both filtered through
 * a widgetId column. Info reads return MyWidgetBean, and info lists are sorted newest createTime
 * first.
 */
package com.android.theme.xiu.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.theme.xiu.app.themewidget.entity.MyWidgetBean;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetImage;
import com.android.theme.xiu.app.themewidget.entity.MyWidgetInfo;

import java.util.List;

@Dao
public interface MyWidgetDao {
    @Transaction
    @Query("select * from my_widget_info where widgetId = :id")
    MyWidgetBean selectById(int id);

    @Transaction
    @Query("select * from my_widget_info order by createTime desc")
    List<MyWidgetBean> selectList();

    @Insert(onConflict = 1)
    void insertInfo(MyWidgetInfo widgetInfo);

    @Insert(onConflict = 1)
    void insertImage(List<MyWidgetImage> imageList);

    @Query("delete from my_widget_info where widgetId = :id")
    void deleteInfoById(int id);

    @Query("delete from my_widget_image where widgetId = :id")
    void deleteImageByWidgetId(int id);

    @Transaction
    void save(MyWidgetBean myWidgetBean, List<MyWidgetImage> imageList);

    @Query("select * from my_widget_info where widgetType = :widgetType order by createTime desc")
    @Transaction
    List<MyWidgetBean> selectListByWidgetType(int widgetType);

    /**
     * Room expands the int array into one placeholder per element; for example, {3, 8} becomes in
     * (?, ?).
     */
    @Query("select * from my_widget_info where widgetId in (:ids) order by createTime desc")
    @Transaction
    List<MyWidgetBean> selectListByIds(int[] ids);

    @Query("delete from my_widget_image where imageId in (:idList)")
    void deleteImageByIdList(int[] idList);

    @Query("delete from my_widget_image where imageId = :id")
    void deleteImageById(int id);

    /**
     * Returns one widget's images in ascending sort order.
     */
    @Query("select * from my_widget_image where widgetId = :widgetId order by sort")
    List<MyWidgetImage> selectImageList(int widgetId);

    @Query("select count(*) from my_widget_info")
    int selectWidgetCount();

    void deleteByWidgetId(int widgetId);
}
