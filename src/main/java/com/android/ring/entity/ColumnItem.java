package com.android.ring.entity;

import java.io.Serializable;

/**
 * 首页铃声导航的一个栏目: show_type 2 opens the column as a category page, any other value
 * as a ring list.
 */
public class ColumnItem implements Serializable {
    private int id;
    private int columns_id;
    private String name;
    private int show_type;

    public int getId() {
        return id;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public String getName() {
        return name;
    }

    public int getShow_type() {
        return show_type;
    }
}
