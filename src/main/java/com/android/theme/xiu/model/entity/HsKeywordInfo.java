package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 热搜关键词
 */
public class HsKeywordInfo implements Serializable {
    private int id;
    private String keyword;

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

}
