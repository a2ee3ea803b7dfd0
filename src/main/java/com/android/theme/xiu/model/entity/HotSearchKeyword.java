/*
 * Holds one keyword with an int id and three int fields, bomb, newest and hot, each read and
 * written through plain accessors.
 */
package com.android.theme.xiu.model.entity;

/**
 * describe： 全网搜子项搜索结果
 */
public class HotSearchKeyword {
    private int id;
    private String keyword;
    /**
     * bomb, newest and hot are ints with no range checks here, and they default to 0 when not set.
     */
    private int bomb;
    private int newest;
    private int hot;// 热搜

    public int getBomb() {
        return bomb;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getNewest() {
        return newest;
    }

    public void setBomb(int bomb) {
        this.bomb = bomb;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }
}
