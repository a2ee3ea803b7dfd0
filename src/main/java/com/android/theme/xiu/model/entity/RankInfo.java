package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 排行榜
 */
public class RankInfo implements Serializable, ItabData {
    private int id;
    private String name;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOtherId() {
        return 0;
    }
}
