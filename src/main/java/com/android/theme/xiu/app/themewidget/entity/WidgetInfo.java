/*
 * Room entity for the widget_info table, one row per widget, holding its padding, corner radius,
 * transparency, autoplay interval, up to three titles, two type codes and a creation stamp. Its
 * images live in widget_image rows carrying the same widgetId, and WidgetBean joins the two. Room
 * builds rows through the no-arg constructor and setters. The full constructor is kept for code,
 * and it also stamps the creation time.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "widget_info")
public class WidgetInfo {
    @PrimaryKey
    @NonNull
    private int widgetId;

    private float topPadding;

    private float bottomPadding;

    private float leftPadding;

    private float rightPadding;

    /**
     * WidgetBean.convertFrom does not set this, so converted rows keep the default 0.
     */
    private float widgetRadius;

    private float widgetTransparency;

    /**
     * Copied unchanged by convertFrom; its unit is not fixed by this class.
     */
    private int autoPlayInterval;

    private String title;

    private String subTitle;

    private String thirdTitle;

    /**
     * Type codes are plain ints, copied as-is by convertFrom; their meanings are not defined here.
     */
    private int widgetType;

    private int subWidgetType;

    /**
     * Epoch milliseconds from System.currentTimeMillis(), set by either the full constructor or
     * convertFrom.
     */
    private long createTime;

    /**
     * Used by Room; createTime stays 0 until setCreateTime is called or Room loads the stored
     * value.
     */
    public WidgetInfo() {
    }

    /**
     * Room ignores this constructor; unlike the no-arg one, it stamps createTime itself.
     */
    @Ignore
    public WidgetInfo(int widgetId, float topPadding, float bottomPadding, float leftPadding, float rightPadding,
                      float widgetRadius, float widgetTransparency, int autoPlayInterval, String title, String subTitle,
                      String thirdTitle, int widgetType, int subWidgetType) {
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
        // Taken at construction, so two objects built in the same millisecond share a stamp.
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
     * Changing the id of a stored widget breaks the link to its images: widget_image rows still
     * holding the old widgetId no longer match WidgetBean's relation.
     */
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetRadius(float widgetRadius) {
        this.widgetRadius = widgetRadius;
    }

    public void setWidgetTransparency(float widgetTransparency) {
        this.widgetTransparency = widgetTransparency;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }
}
