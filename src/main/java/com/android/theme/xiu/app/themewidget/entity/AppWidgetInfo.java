/*
 * Room stores each AppWidgetInfo as one row of the appwidget_info table: one saved theme widget,
 * identified by a key that Room generates. Each row holds the theme id and type, name, preview and
 * gif preview addresses, resource address, size type and config strings; AppWidgetIdInfo holds the
 * same set but is keyed by widgetId. Room reads rows through the empty constructor and the
 * setters, while the @Ignore constructor is for hand-built instances. The class is Serializable
 * with only int and String fields, so Java serialization can write a whole instance.
 */
package com.android.theme.xiu.app.themewidget.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "appwidget_info")
public class AppWidgetInfo implements Serializable {
    /**
     * With autoGenerate, an insert whose myId is 0 gets a key from Room. For example, with rows 1
     * and 2 present and none deleted, the next insert at 0 is stored as 3. A nonzero myId is
     * inserted as given.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int myId;//自增的我的id
    private int id;//主题id
    /**
     * This is an ordinary column here, so several rows may carry the same widgetId, unlike
     * AppWidgetIdInfo, where widgetId is the key and must be unique.
     */
    private int widgetId;//组件id
    private int type;//主题类型
    private String name;//主题名称
    private String previewUrl;//预览图
    private String resUrl;//资源地址
    private int showType;//展示组件类型，尺寸
    private String previewUrlGif;//gif预览图
    private String configInfo;//配置信息
    private String extraInfo1;//额外信息1
    private String extraInfo2;//额外信息2


    public AppWidgetInfo() {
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
        // Lists every field, starting with the generated myId, so a logged instance shows which
        // row it came from.
        return "AppWidgetInfo{" +
                "myId=" + myId +
                ", id=" + id +
                ", widgetId=" + widgetId +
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
     * myId comes first; pass 0 to let Room assign it on insert. The order differs from
     * AppWidgetIdInfo's constructor, where widgetId leads and myId is second.
     */
    @Ignore
    public AppWidgetInfo(int myId, int id, int widgetId, int type, String name, String previewUrl, String resUrl, int showType, String previewUrlGif, String configInfo, String extraInfo1, String extraInfo2) {
        this.myId = myId;
        this.id = id;
        this.widgetId = widgetId;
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
