package com.android.theme.xiu.model.entity;

import java.io.Serializable;

/**
 * 图片描述
 */
public class ImgDesc implements Serializable {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
