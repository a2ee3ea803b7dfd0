/*
 * Groups the recommendation lists for a search screen (themes, videos and widgets), each null
 * until set and passed by reference through its getter and setter.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

/**
 * @Title: SeearchRecommandLists
 * @Description: 搜索界面的各个推荐列表
 */
public class SeearchRecommandLists {
    /**
     * Named subject, though it holds a list of ThemeInfo.
     */
    private List<ThemeInfo> subject;
    private List<Video> videoList;
    private List<WidgetListInfo> widgetList;

    public List<ThemeInfo> getSubject() {
        return subject;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public List<WidgetListInfo> getWidgetList() {
        return widgetList;
    }

    public void setSubject(List<ThemeInfo> subject) {
        this.subject = subject;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }

    public void setWidgetList(List<WidgetListInfo> widgetList) {
        this.widgetList = widgetList;
    }
}
