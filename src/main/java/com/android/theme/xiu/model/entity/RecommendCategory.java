package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 推荐分类
 */
public class RecommendCategory implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
