/*
 * Room stores each AppWidgetIdInfo as one row of the appwidgetid_info table: a theme widget record
 * keyed by the widget instance id, not by a generated key. It has the same columns as
 * AppWidgetInfo, but there myId is the generated key, while here myId is an ordinary column. Room
 * reads rows through the empty constructor and the setters; the full constructor is @Ignore and
 * serves hand-built instances. It implements Serializable, and every field is an int or a String,
 * so default Java serialization writes all of them.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "appwidgetid_info")
public class AppWidgetIdInfo implements Serializable {
    /**
     * There is no autoGenerate, so the caller must set widgetId before inserting. Two rows can
     * never share a value, so a second insert for a widget id that is already recorded collides
     * with the existing row. A widgetId left at 0 is stored as key 0, not replaced by Room.
     */
    @NonNull
    @PrimaryKey
    private int widgetId;//组件id
    /**
     * This is a plain column here, so nothing in this table stops several widget ids from pointing
     * at the same myId.
     */
    private int myId;//配置id
    private int id;//主题id
    private int type;//主题类型
    private String name;//主题名称
    private String previewUrl;//预览图
    private String resUrl;//资源地址
    private int showType;//展示组件类型，尺寸
    private String previewUrlGif;//gif预览图
    private String configInfo;//配置信息
    private String extraInfo1;//额外信息1
    private String extraInfo2;//额外信息2

    public AppWidgetIdInfo() {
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

    public int getId() {
        return id;
    }

    public int getMyId() {
        return myId;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getPreviewUrlGif() {
        return previewUrlGif;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public int getWidgetId() {
        return widgetId;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewUrlGif(String previewUrlGif) {
        this.previewUrlGif = previewUrlGif;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Prints every field, so one log line shows the preview, gif and resource addresses and
        // the config strings in full.
        return "AppWidgetIdInfo{" +
                "widgetId=" + widgetId +
                ", myId=" + myId +
                ", id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", showType=" + showType +
                ", previewUrlGif='" + previewUrlGif + '\'' +
                ", configInfo='" + configInfo + '\'' +
                ", extraInfo1='" + extraInfo1 + '\'' +
                ", extraInfo2='" + extraInfo2 + '\'' +
                '}';
    }

    /**
     * The parameters run widgetId, myId, id, and so on. AppWidgetInfo's constructor instead starts
     * with myId and puts widgetId third, so copying values from one class to the other by position
     * must reorder those first three arguments.
     */
    @Ignore
    public AppWidgetIdInfo(int widgetId, int myId, int id, int type, String name, String previewUrl, String resUrl, int showType, String previewUrlGif, String configInfo, String extraInfo1, String extraInfo2) {
        this.widgetId = widgetId;
        this.myId = myId;
        this.id = id;
        this.type = type;
        this.name = name;
        this.previewUrl = previewUrl;
        this.resUrl = resUrl;
        this.showType = showType;
        this.previewUrlGif = previewUrlGif;
        this.configInfo = configInfo;
        this.extraInfo1 = extraInfo1;
        this.extraInfo2 = extraInfo2;
    }
}
