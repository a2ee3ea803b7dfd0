package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 贴纸
 */
public class StickerItemInfo implements Serializable {
    private int id;
    private String imageUrl;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
