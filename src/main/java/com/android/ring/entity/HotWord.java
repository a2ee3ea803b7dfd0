package com.android.ring.entity;

import java.io.Serializable;

/**
 * 一个铃声热搜词
 */
public class HotWord implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
