/*
 * Gathers one found-page section: an id, a type and a title, plus four lists of recommended Video
 * items, Category columns, CompilationInfo entries and a second Category list. Any list is null if
 * it was never set, so callers must check before iterating.
 */
package com.android.theme.xiu.model.entity;

import java.util.List;

/**
 * describe：发现页首页
 */
public class FoundHomeInfo {
    /**
     * type is an unconstrained int; this class does not say which values are valid or which lists
     * go with each value.
     */
    private int id;
    private int type;
    private String name; // 分类标题

    private List<Video> recVideoList;// 每日推荐
    private List<Category> columnsList;// 二级视频分类
    private List<CompilationInfo> compilationList;// 精选合辑
    /**
     * avatarColumnsList and columnsList share the Category type, so only the field a list is read
     * from tells the two apart.
     */
    private List<Category> avatarColumnsList;// Ta的创作

    public List<Category> getAvatarColumnsList() {
        return avatarColumnsList;
    }

    public List<Category> getColumnsList() {
        return columnsList;
    }

    public List<CompilationInfo> getCompilationList() {
        return compilationList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Video> getRecVideoList() {
        return recVideoList;
    }

    public int getType() {
        return type;
    }

    public void setAvatarColumnsList(List<Category> avatarColumnsList) {
        this.avatarColumnsList = avatarColumnsList;
    }

    public void setColumnsList(List<Category> columnsList) {
        this.columnsList = columnsList;
    }

    public void setCompilationList(List<CompilationInfo> compilationList) {
        this.compilationList = compilationList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecVideoList(List<Video> recVideoList) {
        this.recVideoList = recVideoList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
