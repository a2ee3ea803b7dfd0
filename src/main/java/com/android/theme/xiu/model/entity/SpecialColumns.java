package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 专栏
 */
public class SpecialColumns implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
