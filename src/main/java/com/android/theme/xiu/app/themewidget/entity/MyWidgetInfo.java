/*
 * Room entity for table my_widget_info, with one row per widget. Each row holds four paddings, a
 * corner radius, a transparency, an autoplay interval, three title texts, a type, a subtype and a
 * creation time. widgetId is generated by the database on insert, and MyWidgetBean embeds this row
 * and joins images on the same widgetId. The constructor takes every column except createTime,
 * which it stamps itself.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

//这张表 用于存储小组件 所有信息 所有属性信息
@Entity(tableName = "my_widget_info")
public class MyWidgetInfo {

    //@Entity 对应表的名字

    @PrimaryKey(autoGenerate = true)
    private int widgetId;

    /**
     * Paddings, radius and transparency are floats with no unit or range enforced here.
     */
    private float topPadding;
    private float bottomPadding;
    private float leftPadding;
    private float rightPadding;
    private float widgetRadius;
    private float widgetTransparency;
    /**
     * autoPlayInterval is stored as given; nothing here checks that it is positive.
     */
    private int autoPlayInterval;
    private String title;
    private String subTitle;
    private String thirdTitle;
    /**
     * widgetType and subWidgetType are plain ints whose meanings are not defined in this class.
     */
    private int widgetType;
    private int subWidgetType;
    //创建时间
    private long createTime;

    /**
     * Takes every column except createTime. When building a new row, passing 0 as widgetId lets
     * autoGenerate assign the real id on insert. When Room loads a row, it fills createTime
     * through setCreateTime after construction, so the stored time replaces the one stamped below.
     */
    public MyWidgetInfo(int widgetId, float topPadding, float bottomPadding, float leftPadding, float rightPadding, float widgetRadius, float widgetTransparency, int autoPlayInterval, String title, String subTitle, String thirdTitle, int widgetType, int subWidgetType) {
        this.widgetId = widgetId;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.widgetRadius = widgetRadius;
        this.widgetTransparency = widgetTransparency;
        this.autoPlayInterval = autoPlayInterval;
        this.title = title;
        this.subTitle = subTitle;
        this.thirdTitle = thirdTitle;
        this.widgetType = widgetType;
        this.subWidgetType = subWidgetType;
        // Stamps milliseconds since the epoch, so a new widget needs no separate time call. For
        // example, two objects built one second apart differ by about 1000.
        this.createTime = System.currentTimeMillis();
    }

    public int getAutoPlayInterval() {
        return autoPlayInterval;
    }

    public float getBottomPadding() {
        return bottomPadding;
    }

    public long getCreateTime() {
        return createTime;
    }

    public float getLeftPadding() {
        return leftPadding;
    }

    public float getRightPadding() {
        return rightPadding;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSubWidgetType() {
        return subWidgetType;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public String getTitle() {
        return title;
    }

    public float getTopPadding() {
        return topPadding;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public float getWidgetRadius() {
        return widgetRadius;
    }

    public float getWidgetTransparency() {
        return widgetTransparency;
    }

    public int getWidgetType() {
        return widgetType;
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
    }

    public void setBottomPadding(float bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    /**
     * Replaces the construction-time stamp, such as when a stored value is restored.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(float rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubWidgetType(int subWidgetType) {
        this.subWidgetType = subWidgetType;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Images are joined on widgetId, so changing it moves this row's link to a different set of
     * MyWidgetImage rows.
     */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetRadius(float widgetRadius) {
        this.widgetRadius = widgetRadius;
    }

    /**
     * Stored as given; no range such as 0 to 1 is enforced here.
     */
    public void setWidgetTransparency(float widgetTransparency) {
        this.widgetTransparency = widgetTransparency;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

}
