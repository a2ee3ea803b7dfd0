package com.android.theme.xiu.core.permission.entity;

import java.io.Serializable;

/**
 * A switch the user has to turn on by hand on some phones: what it is called and how to find it.
 */
public class ManualOpenEntity implements Serializable {

    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
