package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 热搜栏目
 */
public class HotColumnsInfo implements Serializable {
    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
