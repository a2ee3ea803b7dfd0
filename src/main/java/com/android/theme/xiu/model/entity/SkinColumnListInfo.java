package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 皮肤栏目
 */
public class SkinColumnListInfo implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
