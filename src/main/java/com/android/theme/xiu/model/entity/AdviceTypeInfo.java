package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 反馈类型
 */
public class AdviceTypeInfo implements Serializable {
    private int type;
    private String name;
    private boolean selected;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
