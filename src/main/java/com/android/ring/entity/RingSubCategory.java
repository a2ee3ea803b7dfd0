package com.android.ring.entity;

import java.io.Serializable;

/**
 * 铃声子分类
 */
public class RingSubCategory implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
