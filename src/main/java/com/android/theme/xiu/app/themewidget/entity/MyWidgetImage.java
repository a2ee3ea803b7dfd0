/*
 * Room entity for table my_widget_image, with one row per image attached to a widget. widgetId
 * links each row to a MyWidgetInfo row, and sort sets its position in the list that MyWidgetBean
 * returns.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "my_widget_image")
public class MyWidgetImage {

    //图片ID
    @PrimaryKey(autoGenerate = true)
    private int imageId;
    //小组件ID
    private int widgetId;
    //图片网址
    private String imageUrl;
    //创建时间
    private long createTime;
    //排序
    private int sort;

    /**
     * Takes every column, including createTime, as given. Unlike MyWidgetInfo, nothing is stamped
     * here. Because imageId is autoGenerate, inserting with imageId 0 lets the database assign the
     * key.
     */
    public MyWidgetImage(int imageId, int widgetId, String imageUrl, long createTime, int sort) {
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

    /**
     * Ordering key read by MyWidgetBean.getWidgetImageList; a lower value comes first.
     */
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
