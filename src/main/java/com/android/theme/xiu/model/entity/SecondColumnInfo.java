package com.android.theme.xiu.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 二级栏目 with its child columns
 */
public class SecondColumnInfo implements Serializable, ItabData {
    private int id;
    private String name;
    private List<Category> childColumns;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Category> getChildColumns() {
        return childColumns;
    }

    @Override
    public int getOtherId() {
        return 0;
    }
}
