package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 专栏
 */
public class SpecialColumns implements Serializable, ItabData {
    private int id;
    private String name;
    private int type;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * 专栏类型 (1 = template list)
     */
    public int getType() {
        return type;
    }

    @Override
    public int getOtherId() {
        return 0;
    }
}
