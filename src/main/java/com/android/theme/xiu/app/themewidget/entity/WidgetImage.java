/*
 * Room entity for the widget_image table, one row per image attached to a widget, whose widgetId
 * ties it to a widget_info row through WidgetBean's relation.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "widget_image")
public class WidgetImage {
    /**
     * With autoGenerate, an imageId of 0 at insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int imageId;

    /**
     * Matched against WidgetInfo.widgetId by WidgetBean's relation.
     */
    private int widgetId;

    private String imageUrl;

    /**
     * Epoch milliseconds; convertFrom sets it from System.currentTimeMillis().
     */
    private long createTime;

    /**
     * The ascending key that WidgetBean.getWidgetImageList orders images by.
     */
    private int sort;

    public WidgetImage() {
    }

    @Ignore
    public WidgetImage(int imageId, int widgetId, String imageUrl, long createTime, int sort) {
        this.imageId = imageId;
        this.widgetId = widgetId;
        this.imageUrl = imageUrl;
        this.createTime = createTime;
        this.sort = sort;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }
}
