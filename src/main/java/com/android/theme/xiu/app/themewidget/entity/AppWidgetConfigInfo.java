/*
 * Room stores each AppWidgetConfigInfo as one row of the appwidget_configinfo table, holding one
 * saved widget configuration. The row's content is the configInfo string plus three free extra
 * strings; bindId ties it to a widget instance and widgetId to a kind of widget. Room builds rows
 * through the empty constructor and the setters, because the all-fields constructor is marked
 * @Ignore and serves only code that makes instances by hand.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "appwidget_configinfo")
public class AppWidgetConfigInfo {

    /**
     * Room assigns this key on insert when it is left at 0, so a new row built with the full
     * constructor should pass 0; a nonzero value is inserted as given and must not match an
     * existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;//数据库id
    private int bindId;//该配置与小组件的id绑定
    private int widgetId;//widget的类型
    private String configInfo;//配置的信息

    private String extraInfo1;//额外信息1
    private String extraInfo2;//额外信息2
    private String extraInfo3;//额外信息3

    public AppWidgetConfigInfo() {
    }

    public int getBindId() {
        return bindId;
    }

    public String getConfigInfo() {
        return configInfo;
    }

    public String getExtraInfo1() {
        return extraInfo1;
    }

    public String getExtraInfo2() {
        return extraInfo2;
    }

    public String getExtraInfo3() {
        return extraInfo3;
    }

    public int getId() {
        return id;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setExtraInfo1(String extraInfo1) {
        this.extraInfo1 = extraInfo1;
    }

    public void setExtraInfo2(String extraInfo2) {
        this.extraInfo2 = extraInfo2;
    }

    public void setExtraInfo3(String extraInfo3) {
        this.extraInfo3 = extraInfo3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "AppWidgetConfigInfo{" +
                "id=" + id +
                ", bindId=" + bindId +
                ", widgetId=" + widgetId +
                ", configInfo='" + configInfo + '\'' +
                ", extraInfo1='" + extraInfo1 + '\'' +
                ", extraInfo2='" + extraInfo2 + '\'' +
                ", extraInfo3='" + extraInfo3 + '\'' +
                '}';
    }

    /**
     * Room skips this constructor, so its parameter order has no effect on the table. Callers pass
     * values by position, though, so swapping bindId and widgetId here stores each in the other's
     * column without any error.
     */
    @Ignore
    public AppWidgetConfigInfo(int id, int bindId, int widgetId, String configInfo, String extraInfo1, String extraInfo2, String extraInfo3) {
        this.id = id;
        this.bindId = bindId;
        this.widgetId = widgetId;
        this.configInfo = configInfo;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
        this.extraInfo3 = extraInfo3;
    }
}
